/*
 * Shows an unpaid order's amount and details and starts its payment. The order arrives either as
 * JSON in the "date" extra, parsed with Gson, or, when that extra is absent, is fetched through
 * viewModel.getOrderInfo using the "orderNo" extra and delivered back through orderEvent. Both
 * routes end in initOrderView, which fills the views and sets payAmount, isMember, memberIDs and
 * item. The confirm button later reads those fields to choose between member payment, which asks
 * for an e-mail first, and plain order payment.
 */
package com.lordavio.switzerland.ui.activities

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityUnpaidDetailBinding
import com.lordavio.switzerland.entities.OrderDetailsRes
import com.lordavio.switzerland.entities.SubInfo
import com.lordavio.switzerland.ex.isVisible
import com.lordavio.switzerland.ex.payTypeTitleShow
import com.lordavio.switzerland.ex.round
import com.lordavio.switzerland.ui.adapter.UpgradeAdapter
import com.lordavio.switzerland.ui.viewmodel.UnpaidDetailViewModel
import com.lordavio.switzerland.utils.DialogAppUtils
import com.jalnolio.france.ex.startPay
import com.jalnolio.france.ex.toJson
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.google.gson.Gson

class UnpaidDetailActivity : BaseActivity<ActivityUnpaidDetailBinding,UnpaidDetailViewModel>() {


    private var orderNo:String? = null
    /**
     * Stays 0.0 until initOrderView sees an order or an upgrade row returns an amount; confirm
     * pays whatever value is held at that moment.
     */
    private var payAmount:Double = 0.0//金额
    private var orderInfo : OrderDetailsRes? = null
    private var memberIDs:String? = null

    private var isLost = false
    private var isPenalty = false

    /**
     * Set only when the order carries a member plan; confirm reads it to pick the payment path.
     */
    private var isMember = false
    var item : SubInfo? = null

    override fun initVariableId(): Int = 5

    override fun initData() {
        super.initData()
        binding.headbar.initWhiteTitle(this,"",true)
        // Default due title, replaced when the loaded order turns out failed or lost.
        binding.tvDue.text = payTypeTitleShow(1)
        binding.rlDetails.isVisible(true)
        binding.rlPay.isVisible(false)
        orderNo = intent.getStringExtra("orderNo")
        val dateStr = intent.getStringExtra("date")
        // A missing extra leaves orderInfo null, which triggers the network fetch below.
        orderInfo = if(dateStr != null){
            Gson().fromJson(dateStr,OrderDetailsRes::class.java)
        }else{
            null
        }

        if(orderInfo != null){
            initOrderView(orderInfo!!)
        }
        // Hidden until an order is known; initOrderView shows it once a fetched order arrives.
        binding.ivDetail.isVisible(orderInfo != null)
        if(orderInfo == null){
            // If both extras are missing, nothing loads and the screen keeps its defaults.
            orderNo?.let { viewModel.getOrderInfo(it) }
        }

    }

    private fun initOrderView(info: OrderDetailsRes){
        binding.ivDetail.isVisible(true)

        // Without an order part the amount text is left unchanged and payAmount keeps its previous
        // value.
        if(info.order != null){
            binding.tvAmount.text = info.order!!.realAmount.round()
            this.payAmount = info.order!!.realAmount
            // A failed or lost order returns early, so the subscription section stays hidden and
            // no upgrade list is built.
            if(info.order!!.fail || info.order!!.lost){
                binding.tvDue.text = payTypeTitleShow(4)
                binding.rlPage.setBackgroundColor(Color.WHITE)
                binding.rlProblem.isVisible(true)
                binding.tvContent.text = info.order!!.description ?: ""
                binding.nsv.isVisible(false)
                binding.rlPay.isVisible(false)

                return
            }
        }

        binding.rlProblem.isVisible(false)
        binding.rlPay.isVisible(false)
        binding.rlPage.setBackgroundColor(Color.parseColor("#F2F5FA"))

        // Visible when either a member activity or a member plan is present.
        binding.nsv.isVisible(info.memberActivity != null || info.member != null)

        if(info.memberActivity != null){
            binding.tvTitle.text = getString(R.string.UnpaidDetails_Page_Subs_Title_One)
            binding.tvContentSub.text = getString(R.string.UnpaidDetails_Page_Subs_Content_One)
            binding.tvPerks.text = info.memberActivity!!.cycleDes
            binding.tvPerksOne.text = info.memberActivity!!.equityDes
            binding.rvList.isVisible(false)
        }
        // If both are present this block runs second and overwrites the title, content and perks
        // texts, but it does not show rvList again after the block above hid it.
        if(info.member != null){
            isMember = true
            memberIDs = info.member!!.id.toString()
            item = info.member
            binding.tvTitle.text = getString(R.string.UnpaidDetails_Page_Subs_Title_Two)
            binding.tvContentSub.text = getString(R.string.UnpaidDetails_Page_Subs_Content_Two)
            binding.tvPerks.text = info.member!!.title
            info.member!!.equityDTO?.let {
                binding.tvPerksOne.isVisible(it.isRentFree)
                // The duration is divided by 60 before formatting, so 120 shows as "2"; the text
                // is set even while the view is hidden.
                binding.tvPerksOne.text = String.format(getString(R.string.Subscription_Plan_Perks_One),"${it.freeDuration/60}")
            }

            binding.rvList.layoutManager = LinearLayoutManager(this)
            // Tapping any upgrade row asks for the order amount again using the plan's equity (the
            // row itself is not passed on); that amount is shown and paid.
            val adapter = UpgradeAdapter(info.member!!.amountArray){
                orderNo?.let { viewModel.getOrderAmount(it,info.member!!.equity) { amount ->
                    payAmount = amount
                    binding.tvAmount.text = amount.round()
                } }
            }
            binding.rvList.adapter = adapter

        }

    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_unpaid_detail

    override fun initClickEvent() {
        super.initClickEvent()

        binding.ivDetail.setThrottleListener{
            // Tapping does nothing until an order is known.
            orderInfo?.let {
                DialogAppUtils.instance
                    .showOrderDetails(this@UnpaidDetailActivity,it)
            }
        }

        binding.btConfirm.setThrottleListener {
            // The member path asks for the e-mail first; it sends no order number, and the plan id
            // as memberId.
            if (isMember){
                item?.let {
                    DialogAppUtils.instance
                        .showSubsEmail(this@UnpaidDetailActivity,it ,true) { email ->
                            startPay(1,payAmount,null,this@UnpaidDetailActivity, memberId = memberIDs ,email = email)
                        }
                }
            }else{
                // The order path sends the order number, the penalty flag and the whole order
                // serialized back to JSON.
                startPay(1,payAmount,orderNo,this@UnpaidDetailActivity,isPenalty,payInfo = orderInfo?.toJson())
            }
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.orderEvent.observe(this, Observer {
            orderInfo = it
            // A null event still clears orderInfo before returning, so the detail dialog stops
            // opening.
            initOrderView(it ?: return@Observer)
        })

    }
}
