/*
 * Backs the feedback form: radio choice, text input and image uploads each push enableBtEvent so
 * the screen can toggle its submit button. A submit sends the request, opens the report result
 * screen on success, then closes this one. Every network call shows the loading dialog on
 * subscribe and hides it after it ends, whether it succeeds or fails.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.lordavio.switzerland.R
import com.lordavio.switzerland.entities.FeedbackReq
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

class FeedBackViewModel(application: Application) : BaseViewModel(application) {

    //   radio submit 按钮enable
    val isEnabledField = ObservableBoolean(false)

    //    img url
    val imageUploadEvent: SingleLiveEvent<String> = SingleLiveEvent()

    //   radio id -> type
    val radioIdField = ObservableInt(0)

    //radio
    var radioChangeAction = BindingCommand<Int>(object : BindingConsumer<Int> {
        override fun call(t: Int?) {
            // Maps radio ids to feedback types: issue 1, suggestion 2, other 4; an unknown id
            // keeps the previous type.
            if (t == R.id.radio_issue) {
                radioIdField.set(1)
            } else if (t == R.id.radio_suggestion) {
                radioIdField.set(2)
            } else if (t == R.id.radio_other) {
                radioIdField.set(4)
            }
            // Runs for every radio change, even an unmatched id.
            enableBtEvent.postValue(true)
        }
    })

    //edittext change
    var textChangeAction = BindingCommand<String>(object : BindingConsumer<String> {
        override fun call(t: String?) {
            // Empty or null text disables submit; any character enables it.
            enableBtEvent.postValue(!StrUtil.isEmpty(t))
        }
    })

    /**
     * Declared after the commands that post to it, which is fine because they only read it when
     * they are called.
     */
    val enableBtEvent = SingleLiveEvent<Boolean>()

    //submit btn
    fun feedback(req: FeedbackReq) {
        // The dialog is hidden in doAfterTerminate, so it closes after both success and error.
        NetworkManager.getInstance()
            .feedback(req, lifecycleProvider)
            .doOnSubscribe {
                showDialog()
            }.doAfterTerminate {
                dimissDialog()
            }.subscribe(BaseApiObserver(
                {
                    // The result screen gets type "feedback" and data true; finish() then removes
                    // this form from the back stack.
                    startActivityEvent.value = mapOf(
                        BaseViewModel.CLASS to ReportResultActivity::class.java,
                        BaseViewModel.BUNDLE to arrayOf("type" to "feedback", "data" to true),
                        BaseViewModel.TOKONCHECK to false
                    )
                    finish()
                }
            ))
    }

    fun upLoadImage(path: String) {
        val file = File(path)
        val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
        val part = MultipartBody.Part.createFormData("files", file.name, requestBody)
        NetworkManager.getInstance()
            .uploadImageFile(listOf(part), lifecycleProvider)
            .doOnSubscribe {
                showDialog()
            }.doAfterTerminate {
                dimissDialog()
            }.subscribe(BaseApiObserver({
                // A null response leaves the submit state and the image list unchanged.
                it?.let {
                    imageUploadEvent.value = it.url
                    enableBtEvent.postValue(true)
                }

            }))
    }

    fun deleteFile(file: String) {
        NetworkManager.getInstance()
            .deleteFile(file, lifecycleProvider)
            .doOnSubscribe {
                showDialog()
            }.doAfterTerminate {
                dimissDialog()
            }
            .subscribe(BaseApiObserver({}))
    }
}
