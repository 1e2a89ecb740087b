/*
 * Drives the subscription screen: it reads the cached user, calls the network layer for
 * membership, payment cards, age updates and the family circle, and hands results back through
 * one-shot events, observable fields or caller callbacks. Every request shows a loading dialog
 * when subscribed and dismisses it after success or failure. The family circle call rebuilds
 * observableList, which itemBinding and the custom adapter render as a grid. Tapping the trailing
 * add tile calls checkAddMember, which either opens FamilyAddActivity or raises
 * nullCardNotifyEvent.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding

import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.LayoutItemGridSubscriptonBinding
import com.lordavio.switzerland.entities.FamilyBean
import com.lordavio.switzerland.entities.FamilyRsp
import com.lordavio.switzerland.entities.MemberDetailsRes
import com.lordavio.switzerland.entities.MemberInfoRes
import com.lordavio.switzerland.entities.PaymentMethodRes
import com.lordavio.switzerland.entities.SubInfo
import com.lordavio.switzerland.entities.SubsMemberReq
import com.lordavio.switzerland.entities.UserInfo
import com.lordavio.switzerland.entities.UserReq
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.FamilyAddActivity
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.ex.setThrottleListener
import com.bumptech.glide.Glide
import com.jalnolio.library_common.CODE_PAYMENT_NOT_CREDIT

import kotlin.Pair

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class SubscriptionViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Set only by getPaymentMethod from the returned card list, and passed to that method's
     * callback.
     */
    var customId: String? = null


    /**
     * Emitted only when getMemberInfo gets a non-null body, so a null response leaves observers
     * untouched.
     */
    val memberEvent = SingleLiveEvent<MemberInfoRes>()

    val userField = ObservableField<UserInfo>()

    val subInfoEvent = SingleLiveEvent<SubInfo>()


    /**
     * Rebuilt from scratch by getUserFamilyCircle: at most four family members plus an optional
     * add tile.
     */
    var observableList: ObservableList<FamilyBean> = ObservableArrayList()
    // 2 is the generated binding variable id for the grid item
    var itemBinding: ItemBinding<FamilyBean> = ItemBinding.of<FamilyBean>(2,
            R.layout.layout_item_grid_subscripton
    )
    /**
     * Shown until the first getUserFamilyCircle response replaces it with a count.
     */
    var familyNumField = ObservableField<String>("My Family")


    val nullCardNotifyEvent = SingleLiveEvent<Any>()


    /**
     * Reads the locally cached user from DataManager; no request is made.
     */
    fun getUserInfo() {
        userField.set(DataManager.getInstance().user)
    }


    /**
     * With isRefresh, userField is reloaded from DataManager, not from the response body.
     */
    fun patchUser(req: UserReq, isRefresh: Boolean = false) {
        // The dialog opens on subscribe, and doAfterTerminate closes it on both success and error.
        NetworkManager.getInstance().patchUser(req, lifecycleProvider)
                .doOnSubscribe {
                    showDialog()
                }.doAfterTerminate {
                    dimissDialog()
                }.subscribe(BaseApiObserver<Any>({
                    toast(context.getString(R.string.Saved))
                    if (isRefresh) {
                        getUserInfo()
                    }
                }))
    }


    fun getMemberInfo() {
        NetworkManager.getInstance().getMemberInfo(lifecycleProvider)
                .doOnSubscribe {
                    showDialog()
                }
                .doAfterTerminate {
                    dimissDialog()
                }
                .subscribe(BaseApiObserver<MemberInfoRes>({ info ->
                    info?.let {
                        memberEvent.value = it
                    }
                }))
    }


    fun subscribeMember(req: SubsMemberReq) {
        NetworkManager.getInstance().subscribeMember(req, lifecycleProvider)
                .doOnSubscribe {
                    showDialog()
                }.doAfterTerminate {
                    dimissDialog()
                }.subscribe(BaseApiObserver<Any?>({ obj ->
                }))
    }


    /**
     * The action runs first, then getMemberInfo reloads membership so memberEvent fires again with
     * the upgraded state.
     */
    fun upgradeMember(req: SubsMemberReq, action: () -> Unit) {
        NetworkManager.getInstance().upgradeMember(req, lifecycleProvider)
                .doOnSubscribe {
                    showDialog()
                }.doAfterTerminate {
                    dimissDialog()
                }.subscribe(BaseApiObserver<Any?>({ obj ->
                    action()
                    getMemberInfo()
                }))
    }


    fun getMemberInfoById(id: Int) {
        NetworkManager.getInstance().getMemberInfoById(id,lifecycleProvider)
                .doOnSubscribe {
                    showDialog()
                }
                .doAfterTerminate {
                    dimissDialog()
                }
                .subscribe(BaseApiObserver<SubInfo>({ info ->
                    info?.let {
                        subInfoEvent.value = it
                    }
                }))
    }


    /**
     * isShow decides whether the loading dialog appears; action runs only if some customer id ends
     * up set.
     */
    fun getPaymentMethod(isShow: Boolean, action: (String) -> Unit) {
        NetworkManager.getInstance().getPaymentMethod(0,0.0,lifecycleProvider)
                .doOnSubscribe {
                    showDialog(isShow)
                }
                .doAfterTerminate {
                    dimissDialog(isShow)
                }
                .subscribe(BaseApiObserver<PaymentMethodRes>({ response ->
                    response?.let { res ->
                        if (res.cardList != null && res.cardList!!.size == 1) {

                            // A lone card is chosen even when it is not flagged as default.
                            customId = res.cardList!![0].customerId
                        }

                        // This loop runs after the single-card pick, so a card with isDefaulted ==
                        // 1 overrides it, and if several are flagged the last one wins. Example:
                        // cards A (0) and B (1) give B's customerId.
                        res.cardList?.forEach {
                            it.isDefaulted?.let { def ->
                                if (def == 1) customId = it.customerId
                            }
                        }

                        customId?.let { customerId ->
                            action(customerId)
                        }
                    }
                }))
    }


    /**
     * The action runs only on a successful response.
     */
    fun updateAge(type: Int, action: () -> Unit) {
        NetworkManager.getInstance().updateAge(type, lifecycleProvider)
                .doOnSubscribe {
                    showDialog()
                }.doAfterTerminate {
                    dimissDialog()
                }
                .subscribe(BaseApiObserver<Any?>({ res ->
                    action()
                }))
    }


    /**
     * The list is cleared before either branch, so each call fully replaces the grid contents.
     */
    fun getUserFamilyCircle(isShow: Boolean = false) {
        NetworkManager.getInstance().getUserFamilyCircle(lifecycleProvider)
                .doOnSubscribe {
                    showDialog(isShow)
                }.doAfterTerminate {
                    dimissDialog(isShow)
                }.subscribe(BaseApiObserver<FamilyRsp?>({ rsp ->
                    observableList.clear()
                    // Without a response the grid holds only the add tile, whatever isMain would
                    // have been.
                    if (rsp == null) {
                        familyNumField.set("My Family (0/4)")

                        // trailing "add member" tile
                        observableList.add(FamilyBean(null, 588, false, "",
                                "", 0.0,
                                0, "", 0,
                                0.0,true))
                    }


                    rsp?.let {
                        it.family?.let { l ->
                            for (i in 0..(l.size - 1)) {
                                if (i < 4) observableList.add(l[i])
                            }
                        }

                        // The count is taken before the add tile is appended, so the tile is never
                        // counted. Example: two members give "My Family 2/4".
                        familyNumField.set("My Family " + observableList.size + "/4")

                        // The add tile appears only for the main account with fewer than four
                        // members. Four members or a non-main account show no tile.
                        if (observableList.size < 4 && rsp.isMain == true) {
                            observableList.add(FamilyBean(null, 588, false, "",
                                    "", 0.0,
                                    0, "", 0,
                                    0.0,true))
                        }


                    }
                }))
    }


    /**
     * The action receives the details only when the body is non-null.
     */
    fun getMemberDetails(orderNo: String, action: (MemberDetailsRes) -> Unit) {
        NetworkManager.getInstance().getMemberDetails(orderNo, lifecycleProvider)
                .doOnSubscribe {
                    showDialog()
                }
                .doAfterTerminate {
                    dimissDialog()
                }
                .subscribe(BaseApiObserver<MemberDetailsRes>({ res ->
                    res?.let {
                        action(res)
                    }
                }))
    }


    /**
     * On success opens FamilyAddActivity with an empty bundle; errors are handled by the second
     * lambda.
     */
    fun checkAddMember() {
        NetworkManager.getInstance().checkAddFamily(lifecycleProvider)
                .doOnSubscribe {
                    showDialog()
                }
                .doAfterTerminate {
                    dimissDialog()
                }
                .subscribe(BaseApiObserver<Any?>({ res ->
                    startActivityEvent.value = mapOf(
                            CLASS to FamilyAddActivity::class.java,
                            BUNDLE to arrayOf<Pair<String, Any?>>(),
                            TOKONCHECK to false
                    )
                }, {
                    // 21503: no payment card available
                    if (it.code == CODE_PAYMENT_NOT_CREDIT) {
                        // postValue delivers the signal on the main thread even if this callback
                        // runs elsewhere.
                        nullCardNotifyEvent.postValue(1)
                    } else {
                        // Every other error code is shown to the user as a toast of its message.
                        toast(it.errMsg)
                    }
                }, false))
    }


    /**
     * Extends the default binding with avatar loading and a click handler for each grid cell.
     */
    val adapter: BindingRecyclerViewAdapter<FamilyBean> = object : BindingRecyclerViewAdapter<FamilyBean>() {
        override fun onBindBinding(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: FamilyBean) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            // The cast holds because itemBinding maps every FamilyBean to the same grid layout.
            val gridBinding = binding as LayoutItemGridSubscriptonBinding

            // The add tile shows a fixed add icon; members load their icon URL, falling back to
            // the default avatar while loading or on error.
            Glide.with(context)
                    .load(if (item.isAdd) R.mipmap.ic_subscription_add else item.icon)
                    .error(R.mipmap.ic_avatar)
                    .placeholder(R.mipmap.ic_avatar)
                    .into(gridBinding.ivAvatar)

            // Only the add tile reacts to taps; member tiles have no action here.
            gridBinding.llContent.setThrottleListener {
                if (item.isAdd) {
                    checkAddMember()
                }
            }

        }
    }
}
