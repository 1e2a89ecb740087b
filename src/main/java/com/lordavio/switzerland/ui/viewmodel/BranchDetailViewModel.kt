/*
 * Backs a branch detail screen. getBranchDetails fetches a MerchantInfo for an id and attaches the
 * location cached when the view model was built. It then stores the result in branchDetailFiled
 * and posts it through branchDataEvent. The binding commands read that field when tapped, so
 * before a fetch succeeds they do nothing or post null. Navigation and dialogs are requested
 * through events and base-class helpers instead of touching views.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application

import androidx.databinding.ObservableField

import com.lordavio.switzerland.entities.BusinessTime
import com.lordavio.switzerland.entities.MerchantInfo
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.base.web.WebviewActivity
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.utils.LogUtils
import com.jalnolio.library_common.utils.MapJumpUtil
import com.jalnolio.library_common.utils.StrUtil
import com.google.android.gms.maps.model.LatLng

import org.jetbrains.anko.browse

class BranchDetailViewModel(application: Application) : BaseViewModel(application) {
    val finishAction: BindingCommand<Any> =
        BindingCommand<Any>(object : BindingAction {
            override fun call() {
                finish()
            }
        })

    val timeShowEvent = SingleLiveEvent<BusinessTime?>()
    val timeListAction: BindingCommand<Any> =
        BindingCommand<Any>(object : BindingAction {
            override fun call() {
                val info: MerchantInfo? = branchDetailFiled.get()
                val dto = info?.timeDTO
                // Posts even when the DTO is null, so observers must handle a null value, for
                // instance before the first fetch completes.
                timeShowEvent.postValue(dto)
            }
        })
    val callAction: BindingCommand<Any> =
        BindingCommand<Any>(object : BindingAction {
            override fun call() {
                val info: MerchantInfo? = branchDetailFiled.get()
                if (info != null) {
                    // A phone event fires only for a non-empty landline number; otherwise the tap
                    // is ignored.
                    if (!StrUtil.isEmpty(info.landlinePhone)) {
                        callPhoneEvent.postValue(info.landlinePhone)
                    }

                }

            }
        })
    val webAction: BindingCommand<Any> =
        BindingCommand<Any>(object : BindingAction {
            override fun call() {
                val info: MerchantInfo? = branchDetailFiled.get()
                if (info != null) {
                    if (!StrUtil.isEmpty(info.website)) {
                        // The website opens in the in-app web view through onWebGo, not through
                        // onBrowse.
                        onWebGo(info.website)
                    }

                }

            }
        })

    /**
     * Read once at construction, so a location change after that is not reflected in later
     * fetches.
     */
    private var currentLatLng: LatLng? = DataManager.getInstance().locationInfo
    val branchDataEvent = SingleLiveEvent<MerchantInfo>()
    val branchDetailFiled = ObservableField<MerchantInfo?>()
    val callPhoneEvent = SingleLiveEvent<String>()

    fun getBranchDetails(id: Int) {
        // Registers this same call as the refresh action, so a refresh reloads the same id.
        refreshAction { getBranchDetails(id) }
        NetworkManager.getInstance().getBranchDetails(id,lifecycleProvider)
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(
                BaseApiObserver<MerchantInfo>(
                    { t ->
                        t?.let {
                            // The location is attached before publishing, so observers of the
                            // field and of the event both receive an object that already carries
                            // it.
                            it.currentLatlng = currentLatLng
                            LogUtils.i("----LatLng:"+currentLatLng?.longitude+","+currentLatLng?.latitude)
                            branchDetailFiled.set(t)
                            branchDataEvent.postValue(t)
                        }
                    },
                    { showContentPage() }
                ) { e -> networkPageSelect(e) { getBranchDetails(id) } }
            )
    }

    fun onMapGo(merchant: MerchantInfo) {
        MapJumpUtil.jumpToGoogleMap(context, merchant.lat, merchant.lng)
    }

    fun onBrowse(url: String) {
        if (url.startsWith("http")) {
            context.browse(url)
        } else {
            context.browse("https://$url")
        }
    }

    fun onWebGo(link: String?) {
        if (link != null) {
            // The map names the target activity, passes the link under the key Url and sets
            // TOKONCHECK to false; a null link posts nothing.
            startActivityEvent.value = mapOf(
                BaseViewModel.CLASS to WebviewActivity::class.java,
                BaseViewModel.BUNDLE to arrayOf("Url" to link),
                BaseViewModel.TOKONCHECK to false
            )
        }
    }

    fun callGo(number: String?) {
    }

}
