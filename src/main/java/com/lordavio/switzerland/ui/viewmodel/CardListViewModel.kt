/*
 * Backs the credit card list screen. getCardList loads the cards into cardListFiled and switches
 * between the content page and the empty page. deleteCard, deleteAndRemoveFamilyCircle and
 * setDefaultCard each show a dialog while their request runs, and on success post loadDataEvent so
 * the view can ask for a reload. deleteCard stores the id it was given.
 * deleteAndRemoveFamilyCircle reuses that stored id and does nothing if deleteCard has never been
 * called.
 */
package com.lordavio.switzerland.ui.viewmodel

import android.app.Application

import androidx.databinding.ObservableField

import com.lordavio.switzerland.R
import com.lordavio.switzerland.entities.CardDeleteRes
import com.lordavio.switzerland.entities.CardEntity
import com.lordavio.switzerland.network.http.NetworkManager
import com.lordavio.switzerland.ui.activities.CardAddActivity
import com.jalnolio.library_common.base.BaseViewModel
import com.jalnolio.library_common.binding.command.BindingAction
import com.jalnolio.library_common.binding.command.BindingCommand
import com.jalnolio.library_common.bus.event.SingleLiveEvent
import com.jalnolio.library_common.http.BaseApiObserver

/**
 * Credit Card List
 */
class CardListViewModel(application: Application) : BaseViewModel(application) {

    //Deleted Card ID
    var deleteCardId: String? = null

    //Back
    val finishAction = BindingCommand<Any>(BindingAction { finish() })

    //Add Card
    val addCardAction = BindingCommand<Any>(BindingAction {
        // True when no cards are loaded (the field is null or empty) and false once at least one
        // card exists. The value is passed to CardAddActivity under the key "data".
        val dataExist =  !(cardListFiled.get() != null  && cardListFiled.get()!!.isNotEmpty())
        // Setting startActivityEvent hands the target class, its extras and a false TOKONCHECK
        // flag to whoever observes the event.
        startActivityEvent.value = mapOf(CLASS to CardAddActivity::class.java, BUNDLE to arrayOf("data" to dataExist), TOKONCHECK to false)
    })

    //Request reload / list loaded events
    var loadDataEvent = SingleLiveEvent<Any>()
    /**
     * Posted with 0 after every successful load, whether the list turned out empty or not.
     */
    var listDataGetEvent = SingleLiveEvent<Any>()

    //Credit Card List
    val cardListFiled = ObservableField<List<CardEntity>>()

    //Credit Card Delete Failed
    val deleteFailedEvent = SingleLiveEvent<CardDeleteRes>()


    /**
     * Get Card Data
     */
    fun getCardList() {
        // doOnSubscribe shows the progress dialog when the request starts, and doAfterTerminate
        // dismisses it once the stream completes or errors.
        NetworkManager.getInstance().getCardList(lifecycleProvider).doOnSubscribe { showDialog() }.doAfterTerminate { dimissDialog() }
            .subscribe(
                BaseApiObserver({ CardList ->
                    if (CardList != null) {
                        cardListFiled.set(CardList)
                    } else {
                        cardListFiled.set(null)
                    }
                    // Both a null response and an empty list lead to the empty page with its smile
                    // image and "no card" text.
                    if (cardListFiled.get() != null && cardListFiled.get()!!.isNotEmpty()) {
                        showContentPage()
                        listDataGetEvent.postValue(0)
                    } else {
                        showEmptyPage(R.mipmap.ic_result_smile, context.getString(R.string.CardList_Alert_NullCard))
                        listDataGetEvent.postValue(0)
                    }
                })
            )

    }

    /**
     * Delete Credit cards
     */
    fun deleteCard(id: String) {
        // Stored before the request is sent, so deleteAndRemoveFamilyCircle targets this card even
        // if this deletion fails. The id is never cleared afterwards.
        deleteCardId = id
        NetworkManager.getInstance().deleteCreditCard(id, lifecycleProvider).doOnSubscribe { showDialog() }.doAfterTerminate { dimissDialog() }
            .subscribe(
                BaseApiObserver({ res ->
                    if (res != null) {
                        // A result of 0 asks the view to reload. Any other result passes the whole
                        // response to deleteFailedEvent. A null response posts nothing at all.
                        if (res.result == 0) {
                            loadDataEvent.postValue(1)
                        } else {
                            deleteFailedEvent.postValue(res)
                        }
                    }
                })
            )
    }

    /**
     * Delete the last chosen card and remove its family circle
     */
    fun deleteAndRemoveFamilyCircle() {
        if (deleteCardId!= null){
            // Runs only after deleteCard has stored an id. Its success and failure handling
            // matches deleteCard.
            NetworkManager.getInstance().deleteAndRemoveFamily(deleteCardId!!, lifecycleProvider).doOnSubscribe { showDialog() }.doAfterTerminate { dimissDialog() }
                .subscribe(
                    BaseApiObserver({ res ->
                        if (res != null) {
                            if (res.result == 0) {
                                loadDataEvent.postValue(1)
                            } else {
                                deleteFailedEvent.postValue(res)
                            }
                        }
                    })
                )
        }
    }

    /**
     * SET DEFAULT CARD
     */
    fun setDefaultCard(id: String) {
        NetworkManager.getInstance().setCardDefault(id, lifecycleProvider).doOnSubscribe { showDialog() }.doAfterTerminate { dimissDialog() }
            .subscribe(BaseApiObserver({
                // The reload is posted for any response that reaches this callback, without
                // looking at its content.
                loadDataEvent.postValue(1)
            }))
    }
}
