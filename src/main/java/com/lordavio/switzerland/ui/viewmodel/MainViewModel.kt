/*
 * Backs the home screen. queryDisposable loads config, the user and home info, and polls the
 * running order into observable fields. getMerchantList and getUserFamily deliver branches and
 * family members through events. Menu commands close the drawer and open their screen through
 * open, while rentAction asks the server whether renting is allowed before scanning. RxBus events
 * either open an automatic payment's result or close the drawer.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.lordavio.switzerland.entities.FamilyBean
import com.lordavio.switzerland.entities.HomeInfo
import com.lordavio.switzerland.entities.MerchantInfo
import com.lordavio.switzerland.entities.OrderInfo
import com.lordavio.switzerland.entities.PaymentRes
import com.lordavio.switzerland.entities.RentOrNotRes
import com.lordavio.switzerland.entities.UserInfo
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.FamilyListActivity
import com.lordavio.switzerland.ui.activities.FeedBackActivity
import com.lordavio.switzerland.ui.activities.InviteActivity
import com.lordavio.switzerland.ui.activities.PayResultActivity
import com.lordavio.switzerland.ui.activities.ProfileActivity
import com.lordavio.switzerland.ui.activities.QrScanActivity
import com.lordavio.switzerland.ui.activities.RentRecordActivity
import com.lordavio.switzerland.ui.activities.SettingActivity
import com.lordavio.switzerland.ui.activities.SignInActivity
import com.lordavio.switzerland.ui.activities.SubscriptionActivity
import com.lordavio.switzerland.ui.activities.WalletActivity
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.RentState
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.http.io2Main
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.jalnolio.library_common.bus.event.EventCode
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Home screen: branches on the map, the running rental card, the drawer (user, family, menu
 * entries) and the rent button.
 */
class MainViewModel(application: Application) : BaseViewModel(application) {

    val merchantListEvent = SingleLiveEvent<List<MerchantInfo>>()
    val closeDrawer = SingleLiveEvent<Void?>()
    val creditPayEvent = SingleLiveEvent<RentOrNotRes>()
    val configUIEvent = SingleLiveEvent<Void?>()
    /**
     * The value can be null when the user has no family circle.
     */
    val familyListEvent = SingleLiveEvent<List<FamilyBean>?>()

    val merchantObserver = ObservableField<MerchantInfo>()
    val userObservableField = ObservableField<UserInfo>()
    val homeInfoField = ObservableField<HomeInfo>()
    val orderInfoField = ObservableField<OrderInfo>()
    /**
     * Set by each poll; it is cleared when no user is signed in.
     */
    val isRentingObservable = ObservableBoolean(false)
    val isShowFamily = ObservableBoolean(false)

    /** The running-order poll; MainActivity disposes it when it is destroyed. */
    var disposable: Disposable? = null

    /**
     * Runs on every resume: settings, the signed-in user and home info are read once, and the
     * user's running order is polled every 10 s.
     */
    @SuppressLint("CheckResult")
    fun queryDisposable() {
        // The previous poll is stopped first, so repeated resumes never stack polls. Without this,
        // three resumes would run three 10 s timers.
        disposable?.dispose()
        // The config is fetched even when no user is signed in.
        NetworkManager.instance.getConfig(getLifecycleProvider())
            .subscribe(BaseApiObserver({
                DataManager.instance.saveConfig(it)
                // Tells the screen that fresh config has been saved.
                configUIEvent.call()
            }, isShow = false))
        userObservableField.set(DataManager.instance.user)
        // When signed out, home info and the order poll are skipped.
        if (!DataManager.instance.isTokenExist()) {
            isRentingObservable.set(false)
            return
        }
        NetworkManager.instance.getHomeInfo(getLifecycleProvider())
            .subscribe(BaseApiObserver({ homeInfoField.set(it) }, isShow = false))
        // The first tick fires at once, then every 10 s; each tick starts its own getOrders
        // request.
        disposable = Observable.interval(0, 10, TimeUnit.SECONDS).io2Main().subscribe {
            NetworkManager.instance.getOrders(getLifecycleProvider())
                .subscribe(BaseApiObserver({
                    // Only the first running order is shown. A null response or an empty list
                    // clears the card and the renting flag.
                    val order = it?.rent?.firstOrNull()
                    orderInfoField.set(order)
                    isRentingObservable.set(order != null)
                }, isShow = false))
        }
    }

    fun getUserFamily() {
        NetworkManager.instance.getFamilyList(getLifecycleProvider())
            .subscribe(BaseApiObserver({
                // A null response or an empty list hides the family section, and observers receive
                // null or the empty list.
                isShowFamily.set(!it?.family.isNullOrEmpty())
                familyListEvent.value = it?.family
            }, isShow = false))
    }

    /** Branches around latLng; isShow false reloads quietly while the map is moved. */
    fun getMerchantList(latLng: LatLng, isShow: Boolean = true) {
        // showDialog and dimissDialog take isShow, so a quiet reload shows no dialog.
        NetworkManager.instance.getHomeBranches(latLng, getLifecycleProvider())
            .doOnSubscribe { showDialog(isShow) }
            .doAfterTerminate { dimissDialog(isShow) }
            .subscribe(BaseApiObserver({ merchantListEvent.value = it ?: listOf() }, isShow = isShow))
    }

    /**
     * Scan to rent: signed-out users go to sign-in, a user without a card or deposit is offered
     * both, any other refusal (unpaid order, limit reached) leads to the rental records.
     */
    val rentAction = BindingCommand<Void>(BindingAction {
        // The sign-in check runs before any request, so a signed-out user makes no network call.
        if (!DataManager.instance.isTokenExist()) {
            open(SignInActivity::class.java)
            return@BindingAction
        }
        NetworkManager.instance.rentOrNot(getLifecycleProvider())
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver({
                // A null response or any other state falls to the else branch. For example, an
                // unpaid order opens the rental records.
                when (it?.rentOrNot) {
                    RentState.NORMAL -> open(QrScanActivity::class.java)
                    RentState.NO_DEPOSIT_OR_BANKCARD -> creditPayEvent.value = it
                    else -> open(RentRecordActivity::class.java)
                }
            }))
    })

    val profileClickAction = BindingCommand<Void>(BindingAction { open(ProfileActivity::class.java) })
    val walletClickAction = BindingCommand<Void>(BindingAction { open(WalletActivity::class.java) })
    val orderListClickAction = BindingCommand<Void>(BindingAction { open(RentRecordActivity::class.java) })
    val inviteClickAction = BindingCommand<Void>(BindingAction { open(InviteActivity::class.java) })
    val familyClickAction = BindingCommand<Void>(BindingAction { open(FamilyListActivity::class.java) })
    val subscriptionClickAction = BindingCommand<Void>(BindingAction { open(SubscriptionActivity::class.java) })
    val settingClickAction = BindingCommand<Void>(BindingAction { open(SettingActivity::class.java) })
    val feedbackClickAction = BindingCommand<Void>(BindingAction { open(FeedBackActivity::class.java) })

    /**
     * Every screen opened from here closes the drawer first.
     */
    private fun open(clz: Class<out Activity>, vararg params: Pair<String, Any?>) {
        closeDrawer.call()
        startActivity(clz, *params)
    }

    /**
     * 16: an automatic payment was made (push, JSON of the payment result): its result page opens.
     * 17: signed in, the drawer closes.
     */
    @SuppressLint("CheckResult")
    override fun registerRxBus(mSubscriptions: CompositeDisposable) {
        super.registerRxBus(mSubscriptions)
        mSubscriptions.add(RxBus.getDefault().toObservable(BaseEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it.eventCode) {
                    // Data that is not a String is ignored.
                    EventCode.EVENT_PAY_AUTO -> (it.data as? String)?.let { json ->
                        open(PayResultActivity::class.java,
                            "page_success_bean" to Gson().fromJson(json, PaymentRes::class.java))
                    }
                    EventCode.EVENT_CLOSE_DRAWER -> closeDrawer.call()
                }
            })
    }
}
