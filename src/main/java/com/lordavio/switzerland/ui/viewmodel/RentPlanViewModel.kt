/*
 * Places a rent order for an sno and, on success, stores the returned order number and moves to
 * the progress screen with it, closing this one.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import com.lordavio.switzerland.entities.RentResult
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.RentProgressActivity
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.http.BaseApiObserver

class RentPlanViewModel(application: Application) : BaseViewModel(application) {
    val snoObField = ObservableField<String>()
    /**
     * Server errors reach an empty callback, so the screen stays open; a null result still
     * navigates, passing a null orderNo.
     */
    fun rentOrderNet(sno: String) {
        NetworkManager.instance
            .rentOrder(sno!!, getLifecycleProvider())
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(
                BaseApiObserver<RentResult>(
                    onResult = { res ->
                        snoObField.set(res?.orderNo)
                        startActivity(RentProgressActivity::class.java,"orderNo" to res?.orderNo)
                        finish()
                    },
                    onServerError = { }
                ))
    }


}
