/*
 * Backs a form for reporting an order problem, where typed text and uploaded images decide whether
 * the form may be enabled through enableSetEvent. A successful image upload returns its URL to the
 * view, and submitting sends a ReportOrderReq before opening ReportResultActivity and closing this
 * screen. Every request goes through NetworkManager with a loading dialog shown on subscribe and
 * dismissed on termination. Outcomes reach the view as SingleLiveEvent values.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.lordavio.switzerland.entities.ReportOrderReq
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.ReportResultActivity
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.binding.command.BindingConsumer
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.utils.StrUtil

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ReportOrderFormViewModel(application: Application) : BaseViewModel(application) {

    /*根据[enableSetEvent]是否可用*/
    var textChangeAction : BindingCommand<String> = BindingCommand(BindingConsumer { str ->
        enableSetEvent.postValue(!StrUtil.isEmpty(str))
    })

    /**
     * Receives true for non-empty text and false once the text is emptied; a successful image
     * upload also posts true, even while the text is empty.
     */
    val enableSetEvent = SingleLiveEvent<Boolean>()

    val enableObFiled = ObservableBoolean(false)

    val inputObField = ObservableField<String>()

    val imageUploadEvent = SingleLiveEvent<String>()

    fun uploadOrderInfo(reportReq: ReportOrderReq) {
        NetworkManager.getInstance().uploadOrderFailed(reportReq,getLifecycleProvider())
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver({
                // setValue delivers this synchronously before finish(); the bundle marks the
                // result as type "order" with data true.
                startActivityEvent.value = mapOf(CLASS to ReportResultActivity::class.java,
                    BUNDLE to arrayOf("type" to "order","data" to true), TOKONCHECK to false)

                // Closes this form once navigation to the result screen has been requested.
                finish()

            }))
    }

    fun upLoadImage(path : String) {
        val file = File(path)

        // OkHttp reads the file contents only when the request body is written, not at this point.
        val mulItemBody = RequestBody.create(MediaType.parse("image/*"),file)

        // The server receives this part under the form field "files" with the file's own name.
        val part = MultipartBody.Part.createFormData("files",file.name,mulItemBody)

        // A single-element list, so each call uploads exactly one image.
        NetworkManager.getInstance().uploadImageFile(listOf(part),getLifecycleProvider())
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver({ file ->

                file?.let {
                    // Hands the uploaded image's URL to the view, then posts true so an image
                    // alone can enable the form.
                    imageUploadEvent.value = it.url

                    enableSetEvent.postValue(true)
                }

            }))
    }

    fun deleteFile(file : String) {
        // Asks the server to delete the given file; the success callback is empty, so no event
        // reaches the view.
        NetworkManager.getInstance().deleteFile(file,getLifecycleProvider())
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver({

            }))
    }

}
