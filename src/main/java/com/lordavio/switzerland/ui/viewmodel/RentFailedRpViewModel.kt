/*
 * Supports reporting a failed rental. upLoadImage sends one photo per call and passes the returned
 * URL to the view through imageUploadEvent, and deleteFile removes an uploaded file on the server.
 * isEnabledField starts false and becomes true after a successful upload, so bound controls can
 * depend on it. uploadRentInfo sends the finished report and, on success, opens the result screen
 * with type rent and data true, then closes this screen.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import com.lordavio.switzerland.entities.FileUpResult
import com.lordavio.switzerland.entities.RentFailedReq
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.ReportResultActivity
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RentFailedRpViewModel(application: Application) : BaseViewModel(application) {

    val imageUploadEvent = SingleLiveEvent<String>()
    val isEnabledField = ObservableBoolean(false)
    fun uploadRentInfo(reportReq: RentFailedReq) {
        NetworkManager.instance
            .uploadRentFailed(reportReq, getLifecycleProvider())
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(
                BaseApiObserver<Any>(
                    onResult = {
                        startActivity(ReportResultActivity::class.java, "type" to "rent", "data" to true)
                        finish()
                    }
                ))
    }

    fun upLoadImage(path: String) {
        val file = File(path)
        val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
        val body = MultipartBody.Part.createFormData("files", file.name, requestFile)
        NetworkManager.instance
            .uploadImageFile(listOf(body), getLifecycleProvider()).doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver<FileUpResult>(onResult = {
                it?.let {
                    // setValue delivers at once and must run on the main thread; a null result
                    // leaves both the event and the flag unchanged.
                    imageUploadEvent.setValue(it.url)
                    isEnabledField.set(true)
                }
            }))
    }

    /**
     * The response is ignored; the dialog is the only visible progress.
     */
    fun deleteFile(file: String) {
        NetworkManager.instance
            .deleteFile(file, getLifecycleProvider())

            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver<Any>(onResult = {}))
    }
}
