/*
 * Callback interface that passes the integer id of a clicked FAQ item.
 */
package com.lordavio.switzerland.callback

interface FaqItemListener {
    fun onClick(id:Int)
}
