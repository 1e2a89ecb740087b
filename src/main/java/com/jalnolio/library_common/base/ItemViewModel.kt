package com.jalnolio.library_common.base

/**
 * Separate the class ViewModel from Item, and ViewModel manages all Items.
 */
open class ItemViewModel<VM : BaseViewModel>(
    protected var viewModel: VM
)
