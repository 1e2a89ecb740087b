/*
 * Loads the invite record list in pages into observableList and switches the screen between
 * loading, empty, content and error states. refreshData clears the list and starts again from 0.
 * loadMoreAction instead sets page to the number of items already loaded before requesting again,
 * so page acts as an item offset. Each response is appended; an empty list then shows the invite
 * empty page and anything else shows the content. Server errors go to networkPageSelect with a
 * retry that repeats the same request.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList

import com.lordavio.switzerland.R
import com.lordavio.switzerland.entities.InviteItem
import com.lordavio.switzerland.network.http.NetworkManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.http.BaseApiObserver

import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 邀请记录批量
 */
class InviteRecordViewModel(application: Application) : BaseViewModel(application) {
    //批量绑定的数据
    var observableList: ObservableList<InviteItem> = ObservableArrayList()

    var page = 0

    var itemBinding = ItemBinding.of<InviteItem>(2, R.layout.layout_item_invite)

    /**
     * Passed together with page to dismissLoadingPage each time a request terminates.
     */
    val stateField = ObservableInt(0)

    val refreshAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            refreshData()
        }
    })
    val loadMoreAction = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // For example, with 20 records loaded the next request is made with page 20.
            page = observableList.size
            getInviteList()
        }
    })

    fun refreshData() {
        //每次刷新清空原数据
        observableList.clear()
        // The list is cleared before page is reset so that offset 0 matches an empty list.
        page = 0
        getInviteList()
    }

    fun getInviteList() {
        refreshAction {
            refreshData()
        }
        NetworkManager.getInstance()
            .getInviteList(page, lifecycleProvider)
            .doOnSubscribe {
                showLoadingPage()
            }
            .doAfterTerminate { dismissLoadingPage(page, stateField) }
            .subscribe(BaseApiObserver(
                onResult = {
                    it?.let { inviteList ->
                        inviteList.forEach {
                            observableList.add(it)
                        }
                    }
                    if (observableList.isEmpty()) {
                        showEmptyPage(
                            R.mipmap.ic_empty_invite,
                            context.getString(R.string.Tip_Empty_Invited)
                        )
                    } else {
                        showContentPage()
                    }
                },
                onServerError = {
                    networkPageSelect(it) {
                        // The retry reuses the current page value, so it repeats the failed
                        // request rather than starting over.
                        getInviteList()
                    }
                }
            ))
    }
}
