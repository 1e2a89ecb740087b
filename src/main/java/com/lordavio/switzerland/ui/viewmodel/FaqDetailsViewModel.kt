/*
 * Exposes one bound command that asks the base view model to open the feedback screen, passing an
 * empty bundle and TOKONCHECK set to false.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import com.lordavio.switzerland.ui.activities.FeedBackActivity
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand

class FaqDetailsViewModel(application: Application) : BaseViewModel(application) {

    val goFeedbackAction = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            startActivityEvent.value = mapOf(
                BaseViewModel.CLASS to FeedBackActivity::class.java,
                BaseViewModel.BUNDLE to arrayOf<Pair<String, Any?>>(),
                BaseViewModel.TOKONCHECK to false
            )
        }
    })
}
