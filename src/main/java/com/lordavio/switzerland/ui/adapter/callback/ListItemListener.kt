/*
 * Callback reporting a clicked item's position together with its text content.
 */
package com.lordavio.switzerland.ui.adapter.callback

interface ListItemListener {
    fun onItemClick(position: Int, content: String)
}
