/*
 * Backs the wallet screen. Its buttons post activity-start requests through startActivityEvent,
 * and getWalletData fetches the wallet to fill the balance and deposit fields and emit the entity
 * as a one-shot event. Each navigation map carries the target class, an argument bundle and
 * TOKONCHECK set to false. Withdrawal depends on getWalletData having run, because balanceValue
 * stays 0.0 until a non-null wallet arrives.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble

import com.lordavio.switzerland.entities.WalletEntity
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.CardListActivity
import com.lordavio.switzerland.ui.activities.DepositActivity
import com.lordavio.switzerland.ui.activities.WalletRecordActivity
import com.lordavio.switzerland.ui.activities.WithdrawalActivity
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver

class WalletViewModel(application: Application) : BaseViewModel(application) {

    val finishAction = BindingCommand<Any?>(BindingAction {
        finish()
    })

    val recordsAction = BindingCommand<Any?>(BindingAction {
        startActivityEvent.value = mapOf(
            BaseViewModel.CLASS to WalletRecordActivity::class.java,
            BaseViewModel.BUNDLE to arrayOf<Pair<String, Any?>>(),
            BaseViewModel.TOKONCHECK to false
        )
    })

    /**
     * Opens withdrawal only when the balance is above zero, passing it under "IT_Money"; at 0.0 or
     * below, the tap does nothing.
     */
    val withdrawalAction = BindingCommand<Any?>(BindingAction {
        if (balanceValue.get() > 0) {
            startActivityEvent.value = mapOf(
                BaseViewModel.CLASS to WithdrawalActivity::class.java,
                BaseViewModel.BUNDLE to arrayOf<Pair<String, Any?>>("IT_Money" to balanceValue.get()),
                BaseViewModel.TOKONCHECK to false
            )
        }
    })

    val cardsAction = BindingCommand<Any?>(BindingAction {
        startActivityEvent.value = mapOf(
            BaseViewModel.CLASS to CardListActivity::class.java,
            BaseViewModel.BUNDLE to arrayOf<Pair<String, Any?>>(),
            BaseViewModel.TOKONCHECK to false
        )
    })

    val depositAction = BindingCommand<Any?>(BindingAction {
        startActivityEvent.value = mapOf(
            BaseViewModel.CLASS to DepositActivity::class.java,
            BaseViewModel.BUNDLE to arrayOf<Pair<String, Any?>>(),
            BaseViewModel.TOKONCHECK to false
        )
    })

    val isEnabledField = ObservableBoolean(true)

    /**
     * Single-shot event that carries each loaded wallet to its observer.
     */
    val walletDataEvent = SingleLiveEvent<WalletEntity>()

    val balanceValue = ObservableDouble(0.0)
    val depositValue = ObservableDouble(0.0)


    /**
     * Shows a dialog while the request runs and dismisses it after success or error; a null wallet
     * leaves every field unchanged.
     */
    fun getWalletData() {
        NetworkManager.getInstance().getUserWallet(lifecycleProvider)
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver<WalletEntity?>({ t ->
                t?.apply {
                    // postValue hands the entity to observers later on the main thread, while the
                    // two fields below are set at once.
                    walletDataEvent.postValue(t)
                    balanceValue.set(this.balance)
                    depositValue.set(this.depositAmount)
                }
            }))
    }

}
