/*
 * Holds the withdrawal form's three text fields and the wallet balance, and submits a withdrawal
 * request. Each text-change command ignores the text it receives and only posts true on
 * enableSetEvent, so the observer must read the ObservableFields itself. withdrawalBalance shows
 * the loading dialog while the request runs and dismisses it once the request ends, whether it
 * succeeded or failed.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.lordavio.switzerland.entities.WithdrawalReq
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.WithdrawalStateActivity
import com.jalnolio.france.ex.toJson
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.binding.command.BindingConsumer
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.utils.MathUtil

/**
 * Withdrawal form: bank number, holder and amount. Every edit posts enableSetEvent, and the screen
 * decides from the three inputs and the balance whether confirm is enabled.
 */
class WithdrawalViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Backing value for balance: setBalance is its only writer, and the "all" command is its only
     * other reader.
     */
    private var available = 0.0

    /** The wallet balance, rounded by the screen before it is set. */
    val balance: Double
        get() = available

    fun setBalance(balance: Double) {
        available = balance
    }

    val inputObField = ObservableField<String>()
    val holderObField = ObservableField<String>()
    val amountObField = ObservableField<String>()
    val enableObFiled = ObservableBoolean(false)
    val enableSetEvent = SingleLiveEvent<Boolean>()

    /**
     * Like the two commands below, this posts true whatever was typed, so the event only means
     * "check the inputs again".
     */
    val textChangeAction = BindingCommand<String>(BindingConsumer { enableSetEvent.value = true })
    val holderChangeAction = BindingCommand<String>(BindingConsumer { enableSetEvent.value = true })
    val amountChangeAction = BindingCommand<String>(BindingConsumer { enableSetEvent.value = true })

    // "all": the whole balance goes into the amount field
    val setAllClickAction = BindingCommand<Any>(BindingAction {
        // The field receives MathUtil.round's result, so the amount shown is the rounded balance,
        // not the raw double.
        amountObField.set(MathUtil.round(available))
    })

    /**
     * On success the submitted request is shown on the state screen and this one closes.
     */
    fun withdrawalBalance(req: WithdrawalReq) {
        // Failures go to BaseApiObserver's own handling; only a success runs the lambda below.
        NetworkManager.instance.withdrawalBalance(req, getLifecycleProvider())
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver<Any>({
                // The state screen receives the submitted request as JSON under "paramsJson", not
                // the server's answer; finish then closes this form.
                startActivity<WithdrawalStateActivity>(arrayOf("paramsJson" to req.toJson()))
                finish()
            }))
    }
}
