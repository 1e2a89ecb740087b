/*
 * Backs a fault-report form. Five commands each flip an ObservableBoolean that the view binds to a
 * checkbox. Text edits and successful image uploads post to enableBtEvent to switch the submit
 * button. upLoadImage sends one file and publishes the returned URL through imageUploadEvent.
 * uploadFaulty sends the assembled request, and on success opens the result screen and closes this
 * one. deleteFile asks the server to remove a file. Each request shows a dialog while it runs.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.databinding.ObservableBoolean
import com.lordavio.switzerland.entities.FileUpResult
import com.lordavio.switzerland.entities.ReportFaultyReq
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.ReportResultActivity
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.binding.command.BindingConsumer
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.utils.StrUtil
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class ReportFaultyViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Each toggle command below inverts its own field; nothing else in this class reads these
     * fields.
     */
    val cableChangeField = ObservableBoolean(false)
    val cableAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            cableChangeField.set(!cableChangeField.get())
        }
    })

    val tipChangeField = ObservableBoolean(false)
    val tipAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            tipChangeField.set(!tipChangeField.get())
        }
    })

    val batteryField = ObservableBoolean(false)
    val batteryAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            batteryField.set(!batteryField.get())
        }
    })

    val lightCkField = ObservableBoolean(false)
    val lightChangeAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            lightCkField.set(!lightCkField.get())
        }
    })

    val imageUploadEvent = SingleLiveEvent<String>()

    var isSelectBox = false
    var textChangeAction = BindingCommand<String>(object : BindingConsumer<String> {
        override fun call(text: String?) {
           // Text that StrUtil counts as non-empty enables the submit button; otherwise the button
           // is disabled.
           enableBtEvent.postValue(!StrUtil.isEmpty(text))
        }
    })

    /**
     * It is declared after textChangeAction, but it is only read inside call(), which runs after
     * construction, so it is already initialized by then.
     */
    val enableBtEvent = SingleLiveEvent<Boolean>()

    val otherCkField = ObservableBoolean(false)
    val otherChangeAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            otherCkField.set(!otherCkField.get())
        }
    })

    val isEnabledField = ObservableBoolean(false)

    @SuppressLint("CheckResult")
    fun uploadFaulty(damageReq: ReportFaultyReq) {
        NetworkManager.instance.uploadFaultyInfo(damageReq, lifecycleProvider)
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver({

                // The result screen receives type "faulty" and data true, and this form then
                // finishes so going back does not return to it.
                startActivityEvent.value = mapOf(
                    CLASS to ReportResultActivity::class.java,
                    BUNDLE to arrayOf("type" to "faulty", "data" to true),
                    TOKONCHECK to false
                )

                finish()

            }))
    }

    @SuppressLint("CheckResult")
    fun upLoadImage(path: String) {
        val imgFile = File(path)
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("image/*"), imgFile)
        // The file is sent as a single multipart part under the form field "files", with the
        // file's own name.
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("files", imgFile.name, requestFile)
        val requestBodyList = mutableListOf<MultipartBody.Part>()
        requestBodyList.add(body)
        NetworkManager.instance.uploadImageFile(requestBodyList, lifecycleProvider)
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver({ result: FileUpResult? ->

                result?.let {
                    // A successful upload enables the submit button even if no text was entered; a
                    // null result leaves both events unchanged.
                    imageUploadEvent.setValue(it.url)
                    enableBtEvent.postValue(true)
                }


            }))
    }

    @SuppressLint("CheckResult")
    fun deleteFile(file: String) {
        // The success callback is empty, so the dialog is the only visible sign of this call.
        NetworkManager.instance.deleteFile(file, lifecycleProvider)
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver({

            }))
    }
}
