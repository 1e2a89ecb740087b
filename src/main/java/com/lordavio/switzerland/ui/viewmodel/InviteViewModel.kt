/*
 * Loads the invite ranking from the network and spreads it over bindable state. The whole response
 * goes to inviteField and is also fired once through inviteEvent. The top three ranks fill the
 * three podium fields, and the remaining ranks are numbered and appended to observableList, which
 * a binding-collection adapter renders with itemBinding.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.lordavio.switzerland.BR
import com.lordavio.switzerland.R
import com.lordavio.switzerland.entities.InviteRankRes
import com.lordavio.switzerland.entities.Rank
import com.lordavio.switzerland.network.http.NetworkManager
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver
import me.tatarka.bindingcollectionadapter2.ItemBinding

class InviteViewModel(application: Application) : BaseViewModel(application){

    val inviteEvent = SingleLiveEvent<InviteRankRes>()

    val inviteField = ObservableField<InviteRankRes>()
    var observableList: ObservableList<Rank> = ObservableArrayList()
    val rank1Field = ObservableField<Rank>()
    val rank2Field = ObservableField<Rank>()
    val rank3Field = ObservableField<Rank>()
    /**
     * Each list row binds its Rank to the layout's item variable.
     */
    var itemBinding: ItemBinding<Rank> =ItemBinding.of<Rank>(BR.item, R.layout.layout_item_invite_rank)


    /**
     * The loading dialog is shown on subscribe and dismissed after success or failure; a null
     * response body changes nothing.
     */
    fun getInviteRank(){
        NetworkManager.getInstance().getInviteRank(lifecycleProvider)
            .doOnSubscribe { showDialog() }
            .doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver({
                it?.let {
                    inviteField.set(it)
                    inviteEvent.value = it
                    it.list?.let {
                        // the first three ranks go to the podium fields, the rest to the list
                        var podiumFields = listOf( rank1Field, rank2Field, rank3Field)
                        for (i in it.indices){
                            val temp = it[i]
                            if (i < podiumFields.size){
                                podiumFields[i].set(temp)
                            }
                            // Because podiumFields holds three entries, this is the exact
                            // complement of the check above: with five ranks, indices 0 to 2 fill
                            // the podium and indices 3 and 4 are listed with index "4" and "5",
                            // their one-based positions.
                            if (i > 2){
                                temp.index = "${i + 1}"
                                observableList.add(temp)
                            }
                        }
                    }
                }
            }))
    }

}
