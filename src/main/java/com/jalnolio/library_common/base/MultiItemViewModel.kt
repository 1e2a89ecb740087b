/*
 * Item view model carrying a type tag that stays null until multiItemType() sets it.
 */
package com.jalnolio.library_common.base

open class MultiItemViewModel<VM: BaseViewModel>(viewModel: VM) : ItemViewModel<VM>(viewModel) {

    var itemType: Any? = null
        private set

    fun multiItemType(multiType: Any) {
        this.itemType = multiType
    }
}
