/*
 * Lists the members of the family circle and lets the user add members, pay their orders and
 * delete them. The list loads in onResume and again whenever the view model posts loadNetEvent.
 * Each listRefreshEvent then builds or refreshes a single MemberListAdapter from membersFiled, or
 * hides the list when there is no data. The activity acts as the adapter's FamilyClickListener, so
 * payOrder and delete calls from the rows arrive here and go on to payment or to the view model.
 * When the view model reports no card, a dialog offers to open CardAddActivity.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordavio.switzerland.databinding.ActivityFamilyListBinding
import com.lordavio.switzerland.ui.adapter.MemberListAdapter
import com.lordavio.switzerland.ui.adapter.callback.FamilyClickListener
import com.lordavio.switzerland.ui.viewmodel.FamilyListViewModel
import com.jalnolio.france.ex.startPay
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.slipe.PlusItemSlideCallback
import com.jalnolio.library_common.slipe.WItemTouchHelperPlus
import com.jalnolio.library_common.utils.dialog.DialogUtil
import com.lordavio.switzerland.R
import org.jetbrains.anko.startActivity

class FamilyListActivity :
    BaseActivity<ActivityFamilyListBinding, FamilyListViewModel>(), FamilyClickListener {


    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_family_list

    override fun initVariableId(): Int? {
        return 5
    }

    /**
     * Created on the first refresh and reused after that, so later refreshes only swap the data;
     * the isMainMember flag is passed in once, at creation.
     */
    private var mAdapter: MemberListAdapter? = null

    /**
     * Kept so that the swipe helper is attached to the RecyclerView only once.
     */
    private var mTouchHelper: WItemTouchHelperPlus? = null

    override fun initData() {
        super.initData()
        binding.headbar.initGradientTitle(
            this,
            getString(R.string.FamilyList_Page_Title),
            isShowBack = true
        )
        initStateContainerView(binding.llContainer, "")
        binding.rvData.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.btAdd.setThrottleListener { viewModel.checkAddMember() }

    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after the user comes back from any screen
        // opened from here, such as CardAddActivity.
        viewModel.getFamilyCircle()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.loadNetEvent.observe(this, Observer {
            viewModel.getFamilyCircle()
        })
        viewModel.listRefreshEvent.observe(this, Observer {
            // A null member list hides the RecyclerView; an empty list keeps it visible with an
            // empty adapter.
            if (viewModel.membersFiled.get()!=null){
                binding.rvData.visibility=View.VISIBLE
                viewModel.membersFiled.get()?.let { member->
                    if (mAdapter == null) {
                        mAdapter = MemberListAdapter(this, viewModel.isMainMember.get(), member.toMutableList(),this)
                    } else {
                        mAdapter?.refreshData(member.toMutableList())
                    }
                    binding.rvData.adapter = mAdapter


                    // Swipe actions are attached only when there is a member to swipe. The
                    // helper is attached once and kept for later refreshes.
                    if (member.isNotEmpty() && mTouchHelper == null) {
                        val plusItemSlideCallback =
                            PlusItemSlideCallback().apply { setType("itemView") }
                        mTouchHelper = WItemTouchHelperPlus(plusItemSlideCallback)
                        mTouchHelper?.attachToRecyclerView(binding.rvData)
                    }
                    // Only a main member's add button changes here. It turns invisible, still
                    // taking its space, at 4 or more members, so 3 members show it and 4 hide it.
                    // For any other member the button keeps its current visibility.
                    if (viewModel.isMainMember.get()) binding.btAdd.visibility = if (member.toMutableList().size >= 4) View.INVISIBLE else View.VISIBLE

                }
            }else binding.rvData.visibility=View.GONE

        })
        // Shown when the view model finds no card; Add opens CardAddActivity.
        viewModel.nullCardNotifyEvent.observe(this, Observer {
            DialogUtil.getInstance().showConfirmDialog(
                this,
                "",
                getString(R.string.FamilyList_Alert_AddCard),
                confirmAction = {
                    startActivity<CardAddActivity>()
                },
                left = getString(R.string.Public_Page_NotNow),
                isShowLeft = true, right = getString(R.string.Public_Page_Add)
            )
        })


    }

    override fun payOrder(id:Int,orderNo: String, amount: Double) {
        // The id is not used; payment goes by order number, with type 1, paid by the main account.
        startPay(type = 1,orderNo = orderNo, money = amount,context = this,isFatherPay =  true)
    }

    override fun delete(id: Int) {
        // Rows give the member id as an Int, while the view model takes it as a string.
        viewModel.deleteMember(id.toString())
    }


}
