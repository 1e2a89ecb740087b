/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application

import com.jalnolio.library_common.base.BaseViewModel

class WithdrawalStateViewModel(application: Application) : BaseViewModel(application) {
}
