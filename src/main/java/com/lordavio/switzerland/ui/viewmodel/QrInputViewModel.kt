/*
 * Drives a text-entry form through data binding commands. Typing toggles an enabled flag, and
 * getPricePlan requests a rent price plan from a QR content string and an sno. The price plan and
 * a request to clear the input are both posted to the view as one-shot events.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.lordavio.switzerland.entities.PricePlan
import com.lordavio.switzerland.network.http.NetworkManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.binding.command.BindingConsumer
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.utils.StrUtil

class QrInputViewModel(application: Application) : BaseViewModel(application) {

    //返回按钮的点击事件
    val finishAction: BindingCommand<Any> = BindingCommand(BindingAction { finish() })

    val checkAction: BindingCommand<Any> = BindingCommand(object: BindingAction{
        override fun call() {
            Unit
        }
    })

    /**
     * The lambda reads enableObFiled only when the text changes, which is after construction, so
     * declaring that field further down is fine. Text that StrUtil.isEmpty treats as empty sets
     * the flag to false, and text such as "A1" sets it to true.
     */
    var textChangeAction: BindingCommand<String> = BindingCommand(BindingConsumer { s ->
        enableObFiled.set(!StrUtil.isEmpty(s))
    })

    val enableObFiled = ObservableBoolean(false)

    val snoObField = ObservableField<String>()

    val cleanInputEvent = SingleLiveEvent<Boolean>()

    val netPricePlanEvent = SingleLiveEvent<PricePlan>()

    fun getPricePlan(sno:String,qrContent:String){
        // sno is bound before the request is made, so it is shown whatever the outcome.
        snoObField.set(sno)
        NetworkManager.getInstance()
                .getRentPricePlan(qrContent,sno,lifecycleProvider)
                .doOnSubscribe { showDialog() }
                .doAfterTerminate { dimissDialog() }
                .subscribe(BaseApiObserver<PricePlan>({
                    it?.let {
                        netPricePlanEvent.postValue(it)
                    }
                },{
                    //清空输入内容
                    cleanInputEvent.postValue(true)
                }))
    }
}
