/*
 * Offers two ways to report an order: scanning a QR code or filling in a form. Each action opens
 * the matching screen with orderNo and then finishes this screen.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import com.lordavio.switzerland.ui.activities.OrderFormReportActivity
import com.lordavio.switzerland.ui.activities.QrScanActivity
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand

class ReportOrderViewModel(application: Application): BaseViewModel(application) {
  /**
   * Read when an action runs, not when the commands are built, so it must be assigned before the
   * user taps.
   */
  var orderNo = ""
  val scanAction = BindingCommand<Any?>(BindingAction {
    startActivityEvent.value = mapOf(
      CLASS to QrScanActivity::class.java,
      BUNDLE to arrayOf("type" to 1, "orderNo" to orderNo),
      TOKONCHECK to false
    )
    finish()
  })

  val formAction = BindingCommand<Any?>(BindingAction {
    startActivityEvent.value = mapOf(
      CLASS to OrderFormReportActivity::class.java,
      BUNDLE to arrayOf("orderNo" to orderNo),
      TOKONCHECK to false
    )
    finish()
  })



}
