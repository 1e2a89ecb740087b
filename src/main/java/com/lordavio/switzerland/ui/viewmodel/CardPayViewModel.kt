/*
 * Adds no state or behaviour to BaseViewModel; it only gives the screen its own ViewModel type.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application

import com.jalnolio.library_common.base.BaseViewModel

class CardPayViewModel(application: Application) : BaseViewModel(application) {


}
