/*
 * Drives the add-family-member form: text commands switch the submit button on or off, and
 * submitting runs a server check before the member request is sent. checkAddMember must come first
 * in that chain, because its success is what calls addFamilyMember, which on success opens
 * FamilyStateActivity and closes this screen.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.lordavio.switzerland.entities.FamilyAddReq
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.FamilyStateActivity
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.binding.command.BindingConsumer
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.utils.StrUtil

class FamilyAddViewModel(application: Application) : BaseViewModel(application) {
    val enableBtEvent = SingleLiveEvent<Boolean>()
    val enableBtField = ObservableBoolean(false)
    val countryCodeField = ObservableField<String?>()
    val phoneObserField = ObservableField<String?>()
    var changeTextAction: BindingCommand<String> = BindingCommand<String>(BindingConsumer { str: String ->
        var isEnable = true
        if (StrUtil.isEmpty(str)) {
            isEnable = false
        } else {
            // The phone number enables the button only from five characters, so "1234" posts false
            // and "12345" posts true.
            isEnable = str.length >= 5
        }

        enableBtEvent.postValue(isEnable)
    })
    val relationField = ObservableField<String?>()

    var relationTextAction: BindingCommand<String> = BindingCommand<String>(BindingConsumer { str: String ->
        var isEnable = true
        if (StrUtil.isEmpty(str)) {
            isEnable = false
        }
        // Both commands post to the same enableBtEvent, so the latest edit to either field decides
        // the button state, not the two fields together.
        enableBtEvent.postValue(isEnable)
    })

    fun checkAddMember() {

        val observer = BaseApiObserver<Any>({
            addFamilyMember()
        }, {})

        NetworkManager.getInstance().checkAddFamily(lifecycleProvider)
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(observer)
    }

    fun addFamilyMember() {

        val observer = BaseApiObserver<Any>({
            startActivity(FamilyStateActivity::class.java)
            finish()
        }, {})

        // The fields are read when the call is made and may be null if the user never set them;
        // they are passed on as they are.
        val request = FamilyAddReq(
            countryCodeField.get(),
            phoneObserField.get(),
            relationField.get()
        )
        NetworkManager.getInstance().addFamilyMember(request, lifecycleProvider)
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(observer)
    }
}
