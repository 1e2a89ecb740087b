/*
 * Drives a report screen for an order slot: it asks the server whether a cabinet is big, uploads a
 * picked image, deletes uploaded files and submits the report. Each network call shows a progress
 * dialog when subscribed and dismisses it once the stream ends. Results reach the view through
 * isBigField, imageUploadEvent and enableBtEvent. Non-empty typed text and a successful image
 * upload both post to enableBtEvent, so the latest post decides whether the button is enabled.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.lordavio.switzerland.entities.CabinetType
import com.lordavio.switzerland.entities.FileUpResult
import com.lordavio.switzerland.entities.ReportOrderReq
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

class ReportOrderSlotViewModel(application: Application): BaseViewModel(application) {

  var orderNo = ""
  var snoStr = ""

  /**
   * Carries no payload; the layer selection command only signals the view to react.
   */
  val layerObEvent = SingleLiveEvent<Void?>()
  val layerSelectAction = BindingCommand<Any?>(BindingAction {
    layerObEvent.call()
  })

  // 输入的位置
  val inputPosField = ObservableField<String>()

  // 输入内容不为空时按钮可用
  val textChangeAction = BindingCommand<String>(BindingConsumer {
    // Typing "A3" posts true, and clearing the input posts false.
    enableBtEvent.postValue(!StrUtil.isEmpty(it))
  })

  // 操作按钮可用性
  val enableBtEvent = SingleLiveEvent<Boolean>()
  // 操作可用性监听
  val enableObFiled = ObservableBoolean(false)

  // 图片上传成功之后responsedUrl
  val imageUploadEvent = SingleLiveEvent<String>()

  val isBigField = ObservableField<Boolean>(false)

  // 检查是否是大柜
  fun checkCabinetType(sno: String) {
    NetworkManager.getInstance()
      .checkCabinetType(sno, lifecycleProvider)
      .doOnSubscribe {
        showDialog()
      }.doAfterTerminate {
        dimissDialog()
      }.subscribe(BaseApiObserver<CabinetType>({ data ->
        data?.let {
          // The field is set only when the response holds data; otherwise it keeps its last value,
          // which starts as false.
          isBigField.set(it.isBig)
        }
      }))
  }

  // 上传提交
  fun uploadOrderInfo(reportReq: ReportOrderReq) {
    NetworkManager.getInstance()
      .uploadOrderFailed(reportReq, lifecycleProvider)
      .doOnSubscribe {
        showDialog()
      }.doAfterTerminate {
        dimissDialog()
      }.subscribe(BaseApiObserver<Any?>({
        // On success this opens ReportResultActivity with type "order" and data true, then closes
        // this screen.
        startActivityEvent.value = mapOf(
          CLASS to ReportResultActivity::class.java,
          BUNDLE to arrayOf("type" to "order", "data" to true),
          TOKONCHECK to false
        )
        finish()
      }))
  }

  // 上传图片
  fun upLoadImage(path: String) {
    val file = File(path)
    // The file is streamed as a body with a wildcard image media type. It is sent under the form
    // field "files" with its own name as the filename.
    val requestFile = RequestBody.create(MediaType.parse("image/*"),
      file)
    val body = MultipartBody.Part.createFormData("files", file.name, requestFile)
    NetworkManager.getInstance()
      .uploadImageFile(listOf(body), lifecycleProvider)
      .doOnSubscribe {
        showDialog()
      }.doAfterTerminate {
        dimissDialog()
      }.subscribe(BaseApiObserver<FileUpResult?>({ data ->
        data?.let {
          // Hands the returned url to the view and enables the button even when no text was typed.
          imageUploadEvent.value = it.url
          enableBtEvent.postValue(true)
        }
      }))
  }

  /**
   * The server reply is ignored, but the progress dialog is still shown and dismissed.
   */
  fun deleteFile(file: String) {
    NetworkManager.getInstance().deleteFile(file, lifecycleProvider)
      .doOnSubscribe {
        showDialog()
      }.doAfterTerminate {
        dimissDialog()
      }.subscribe(BaseApiObserver<Any?>({
        // 成功后无需处理
      }))
  }
}
