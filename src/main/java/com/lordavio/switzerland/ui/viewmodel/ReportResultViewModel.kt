/*
 * Adds no state or behaviour to BaseViewModel.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import com.jalnolio.library_common.base.BaseViewModel

class ReportResultViewModel(application: Application): BaseViewModel(application) {
}
