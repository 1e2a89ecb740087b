/*
 * Holds no state or behaviour beyond what BaseViewModel provides.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application

import com.jalnolio.library_common.base.BaseViewModel

class FamilyStateViewModel(application: Application) : BaseViewModel(application) {
}
