/*
 * Callback carrying a card id for the set-default and delete actions.
 */
package com.lordavio.switzerland.ui.adapter.callback

interface CardModifyListener {
    /**
     * 设置默认
     */
    fun setDefault(id: Int)

    /**
     * 删除
     */
    fun delete(id: Int)
}
