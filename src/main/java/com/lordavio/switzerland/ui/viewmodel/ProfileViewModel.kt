/*
 * Fetches, edits and uploads user profile data through NetworkManager. Each request shows a
 * progress dialog on subscribe and dismisses it after completion or error. getUserInfo publishes
 * the user once and stores it through DataManager. patchUser can chain into getUserInfo to reload
 * after a save. upLoadImage hands the resulting image URL back through a callback.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import com.lordavio.switzerland.R
import com.lordavio.switzerland.entities.FileUpResult
import com.lordavio.switzerland.entities.UserInfo
import com.lordavio.switzerland.entities.UserReq
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class ProfileViewModel(application: Application) : BaseViewModel(application) {

    val userInfoEvent = SingleLiveEvent<UserInfo>()

    fun getUserInfo(){
        // Hands refreshAction a lambda that repeats this same request, before the request itself
        // is sent.
        refreshAction { getUserInfo() }
        // Network-level problems go to networkPageSelect, together with a retry that calls
        // getUserInfo again.
        NetworkManager.getInstance()
                .getUserCenter(lifecycleProvider)
                .doOnSubscribe { showDialog() }
                .doAfterTerminate { dimissDialog() }
                .subscribe(
                        BaseApiObserver<UserInfo>(
                                { it ->
                                    it?.let {
                                        userInfoEvent.value = it
                                        // The token held by DataManager is written onto the
                                        // received user before saving, so the stored record
                                        // carries it.
                                        it.token = DataManager.getInstance().getToken()
                                        DataManager.getInstance().saveUser(it)
                                    }
                                },
                                networkAction = {
                                    networkPageSelect(it) { getUserInfo() }
                                }
                        ))
    }

    fun patchUser(req: UserReq, isRefresh:Boolean = false){
        NetworkManager.getInstance()
                .patchUser(req, lifecycleProvider)
                .doOnSubscribe { showDialog() }
                .doAfterTerminate { dimissDialog() }
                .subscribe(
                        BaseApiObserver<Any>({
                            toast(context.getString(R.string.Saved))
                            // isRefresh defaults to false, so a save reloads the profile only when
                            // the caller asks for it.
                            if(isRefresh){
                                getUserInfo()
                            }
                        }))
    }

    /**
     * 上传图片，成功后回调图片地址
     */
    fun upLoadImage(path:String, action: (url :String ) -> Unit){
        val file = File(path)
        val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
        val body =   MultipartBody. Part. createFormData("files", file.name, requestFile)

        NetworkManager.getInstance()
                .uploadImageFile(listOf(body), lifecycleProvider)
                .doOnSubscribe { showDialog() }
                .doAfterTerminate { dimissDialog() }
                .subscribe(
                        BaseApiObserver<FileUpResult>(
                                { it ->
                                    it?.let {
                                        // Only the url field of the upload result reaches the
                                        // caller.
                                        action.invoke(it.url)
                                    }
                                }))
    }
}
