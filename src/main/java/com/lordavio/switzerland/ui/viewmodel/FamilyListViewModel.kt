/*
 * Backs the family circle screen: it loads members into observable fields, lets the user add or
 * delete members, and signals the view through SingleLiveEvents. The add button first asks the
 * server whether adding is allowed, and only then navigates to FamilyAddActivity. A deletion only
 * posts loadNetEvent and leaves the reload to the view.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.jalnolio.library_common.CODE_PAYMENT_NOT_CREDIT

import com.lordavio.switzerland.entities.FamilyBean
import com.lordavio.switzerland.entities.FamilyRsp
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.FamilyAddActivity
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import com.jalnolio.library_common.utils.LogUtils

class FamilyListViewModel(application: Application) : BaseViewModel(application) {
    val addMemberAction = BindingCommand<Any>(BindingAction{
        checkAddMember()
    })
    val isMainMember = ObservableBoolean(false)

    val membersFiled = ObservableField<List<FamilyBean>?>()
    var listRefreshEvent = SingleLiveEvent<Any?>()
    var loadNetEvent = SingleLiveEvent<Any?>()
    val nullCardNotifyEvent = SingleLiveEvent<Any>()
    fun getFamilyCircle() {
        val observer = BaseApiObserver<FamilyRsp>({ data ->
            LogUtils.e("----list:" + (data?.isMain ?: "null"))

            data?.run {
                isMainMember.set(data.isMain)
                // An empty or null family list is stored as null, so the view sees one "no
                // members" value instead of two.
                if (data.family?.isNotEmpty() == true) {
                    membersFiled.set(data.family)
                } else {
                    membersFiled.set(null)
                }

            } ?: run {
                membersFiled.set(null)
            }

            // Posted after every successful response, even one with null data, so the view
            // refreshes after the fields are set.
            listRefreshEvent.postValue(1)
        }, {})

        NetworkManager.getInstance().getUserFamilyCircle(lifecycleProvider)
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(observer)
    }

    fun checkAddMember() {
        val observer = BaseApiObserver<Any>({
            startActivityEvent.value = mapOf(CLASS to FamilyAddActivity::class.java, BUNDLE to arrayOf<Pair<*,*>>(), TOKONCHECK to false)
        }, { t ->
            if (t.code == CODE_PAYMENT_NOT_CREDIT) {
                nullCardNotifyEvent.postValue(1)
            } else {
                toast(t.errMsg)
            }
        }, false)

        NetworkManager.getInstance().checkAddFamily(lifecycleProvider)
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(observer)
    }

    fun deleteMember(id: String) {
        val observer = BaseApiObserver<Any>({
            // Success only signals the view; membersFiled keeps its old value until
            // getFamilyCircle runs again.
            loadNetEvent.postValue(1)
        })

        NetworkManager.getInstance().deleteFamilyMember(id, lifecycleProvider)
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(observer)
    }

}
