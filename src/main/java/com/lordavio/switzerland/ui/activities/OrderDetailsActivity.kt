/*
 * Shows one order, taken from a JSON copy in the launching intent or, failing that, loaded by the
 * view model from the order number. Either path ends in orderConfigure: directly from initData, or
 * through the orderEvent observer that initViewObservable registers.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityOrderDetailsBinding
import com.lordavio.switzerland.entities.OrderDetailsRes
import com.lordavio.switzerland.ex.isVisible
import com.lordavio.switzerland.ui.viewmodel.OrderDetailsViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.google.gson.Gson

class OrderDetailsActivity : BaseActivity<ActivityOrderDetailsBinding, OrderDetailsViewModel>() {
    private var orderNo: String? = null
    private var orderInfo: OrderDetailsRes? = null

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_order_details
    override fun initVariableId(): Int? = 5
    override fun initData() {
        super.initData()
        binding.let {
            it.headbar.initGradientTitle(this, "Details", true)
        }
        orderNo = intent.getStringExtra("orderNo")
        // The date extra holds the order as JSON; without it orderInfo stays null.
        orderInfo = intent.getStringExtra("date")?.run {
            Gson().fromJson(this, OrderDetailsRes::class.java)
        }
        orderInfo?.let {
            orderConfigure(it)
        }
        // A load is requested only when no JSON came and an order number exists; with neither,
        // nothing fills the screen.
        if (orderInfo == null) {
            if (orderNo != null) {
                viewModel.getOrderInfo(orderNo!!)
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.orderEvent.observe(this, object : Observer<OrderDetailsRes> {
            override fun onChanged(t: OrderDetailsRes) {
                orderConfigure(t)
            }
        })
    }

    private fun orderConfigure(res: OrderDetailsRes) {
        // State 3 shows the payment panel titled Payment; any other state shows details titled
        // Details.
        var isPayment = res.order.state == 3
        binding.llPayment.isVisible(isPayment)
        binding.llDetails.isVisible(!isPayment)
        binding.headbar.initGradientTitle(this, if (isPayment) "Payment" else "Details", true)

        viewModel.orderField.set(res)
        // Reset to details here, then switched back below for state 3, so the end result still
        // follows isPayment.
        binding.llPayment.visibility = View.GONE
        binding.llDetails.visibility = View.VISIBLE

        val billing = res.billing
        if (billing != null) {
            // Fills the plan text from billing; without billing, tvRule keeps its earlier text.
            val format =
                String.format(getString(R.string.PricePlan_Page_PlanText),
                    billing?.upfrontDuration,
                    billing?.upfrontAmount,
                    billing?.amount,
                    billing?.dayAmount,
                    billing?.maxRentDuration)
            binding.tvRule.text = format
        }

        if (res.order.state == 3) {
            binding.llPayment.visibility = View.VISIBLE
            binding.llDetails.visibility = View.GONE
        }
    }

}
