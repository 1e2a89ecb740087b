/*
 * Has no members of its own; all behaviour comes from BaseViewModel.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application

import com.jalnolio.library_common.base.BaseViewModel

class DepositTermViewModel (application: Application) : BaseViewModel(application) {

}
