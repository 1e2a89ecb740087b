/*
 * Shows the user's saved cards in a swipeable list and handles what happens when deleting a card
 * is refused. On resume, and on each loadDataEvent, the view model reloads the list, and
 * listDataGetEvent then rebuilds the adapter from cardListFiled. The adapter reports row actions
 * back through setDefault and delete, which pass the id on to the view model. A refused delete
 * arrives on deleteFailedEvent with a result code that leads to a toast, a dialog with a follow-up
 * action, or nothing.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityCardListBinding
import com.lordavio.switzerland.ui.adapter.CardListAdapter
import com.lordavio.switzerland.ui.adapter.callback.CardModifyListener
import com.lordavio.switzerland.ui.viewmodel.CardListViewModel
import com.jalnolio.france.ex.startPay
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.slipe.PlusItemSlideCallback
import com.jalnolio.library_common.slipe.WItemTouchHelperPlus
import com.jalnolio.library_common.utils.dialog.DialogUtil
import com.gyf.immersionbar.ImmersionBar
import org.jetbrains.anko.startActivity

/**
 * Implements CardModifyListener so the adapter, which receives this activity as its listener, can
 * send row actions back here.
 */
class CardListActivity : BaseActivity<ActivityCardListBinding, CardListViewModel>(), CardModifyListener {

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_card_list

    override fun initVariableId() = 5


    /**
     * Reloading in onResume refreshes the list after the user returns from screens opened here,
     * such as payment or order details.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getCardList()
    }

    override fun initData() {
        super.initData()
        //透明状态栏，禁止appbar预留状态栏位置
        ImmersionBar.with(this)
            .titleBar(binding.rlTitle)
            .init()
        initStateContainerView(binding.llContainer, "")
        //初始化Recyclerview
        binding.rvCard.layoutManager = LinearLayoutManager(this)

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.listDataGetEvent.observe(this){
            // A null or empty list leaves the current adapter and the right title-bar view
            // unchanged.
            viewModel.cardListFiled.get()?.let {
                if(it.isNotEmpty()){
                    // The adapter gets a mutable copy of the list, so changes to its rows do not
                    // touch the list held in cardListFiled.
                    binding.rvCard.adapter = CardListAdapter(this, it.toMutableList(), this)
                    if (it.isNotEmpty()) {
                        // Swipe handling is attached to the RecyclerView through the slide
                        // callback in "itemView" mode.
                        val callback = PlusItemSlideCallback()
                        callback.type = "itemView"
                        val itemTouchHelper = WItemTouchHelperPlus(callback)
                        itemTouchHelper.attachToRecyclerView(binding.rvCard)
                    }
                    //10张银行卡限制
                    if (it.size >= 10) {
                        // INVISIBLE hides the view but keeps its space in the title bar. With
                        // fewer than 10 cards the code does not change its visibility.
                        binding.tvRight.visibility = View.INVISIBLE
                    }
                }
            }
        }
        viewModel.loadDataEvent.observe(this){
            viewModel.getCardList()
        }

        viewModel.deleteFailedEvent.observe(this) { deleteCardRes ->
            if (deleteCardRes.result > 7) return@observe

            val errorMessageMap = mapOf(
                1 to getString(R.string.CardList_Alert_OrderRenting),
                2 to getString(R.string.CardList_Alert_OrderUnPaid),
                3 to getString(R.string.CardList_Alert_OrderUnderReview),
                4 to getString(R.string.CardList_Alert_SubUnPaidOrder),
                5 to getString(R.string.CardList_Alert_SubUnderReview),
                6 to getString(R.string.CardList_Alert_SubRenting),
                7 to getString(R.string.CardList_Alert_RemoveFamily)
            ).withDefault { "" }

            // Codes 4, 5 and 6 only show a toast. For example, result 5 shows the sub-under-review
            // text and opens no dialog.
            val needPrompt = deleteCardRes.result in listOf(4, 5, 6)
            if (needPrompt) {
                toastShow(errorMessageMap[deleteCardRes.result])
                return@observe
            }

            //按钮文字
            val leftButton = when(deleteCardRes.result){
                2 -> getString(R.string.CardList_Page_GoToPay)
                7 -> getString(R.string.Public_Page_Confirm)
                else -> getString(R.string.Public_Page_Check)
            }

            // Codes 1, 2, 3 and 7 reach this dialog. Any other code at or below 7 also reaches it,
            // with an empty message and the Check button text.
            DialogUtil.getInstance().showConfirmDialog(
                this,
                getString(R.string.Public_Page_Notice),
                errorMessageMap[deleteCardRes.result].orEmpty(),
                {
                    // Example: result 2 with an order starts payment using its realAmount and
                    // orderNo. If order is null, codes 2 and 3 do nothing. Codes without a branch
                    // here also do nothing when confirmed.
                    when (deleteCardRes.result) {
                        1 -> startActivity<RentingActivity>()

                        2 -> deleteCardRes.order?.let {
                            startPay(
                                1,
                                it.realAmount,
                                it.orderNo,
                                this@CardListActivity,
                                false
                            )
                        }

                        3 -> deleteCardRes.order?.let {
                            startActivity<OrderDetailsActivity>(
                                "orderNo" to it.orderNo
                            )
                        }

                        // Code 7 calls deleteAndRemoveFamilyCircle on the view model instead of
                        // opening a screen.
                        7 -> viewModel.deleteAndRemoveFamilyCircle()
                    }
                },
                left = getString(R.string.Public_Page_Cancel),
                isShowLeft = true,
                right = leftButton,
                isShowRight = true
            )
        }
    }

    override fun setDefault(id: Int) {
        // The view model takes card ids as strings, so the Int id from the adapter is converted
        // here and in delete.
        viewModel.setDefaultCard(id.toString())
    }

    override fun delete(id: Int) {
        // deleteCard is sent only from the confirm action. The cancel action is empty, so
        // declining leaves the list as it is.
        DialogUtil.getInstance().showConfirmDialog(
            this,
            title = getString(R.string.CardList_Alert_DeleteTitle),
            msg = getString(R.string.CardList_Alert_DeleteNotify),
            confirmAction = { viewModel.deleteCard(id.toString()) },
            cancelAction = {},
            left = getString(R.string.Public_Page_Later),
            isShowLeft = true,
            right = getString(R.string.CardList_Alert_Remove),
            isShowRight = true
        )
    }

}
