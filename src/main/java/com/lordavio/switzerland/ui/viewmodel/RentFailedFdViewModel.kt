/*
 * Empty view model that relies only on the base class behaviour.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import com.jalnolio.library_common.base.BaseViewModel

class RentFailedFdViewModel (application: Application) : BaseViewModel(application) {

}
