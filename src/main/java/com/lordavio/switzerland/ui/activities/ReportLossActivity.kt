/*
 * Runs the loss-report payment screen. It copies the order number and order amount from the
 * launching intent into ReportLossViewModel. It takes the penalty from a cached "penalty-amount"
 * config value, or asks the view model to fetch it. The pay button triggers a loss-amount check.
 * View-model events then fill the notice text, call setLossOrderTime, or hand the current amounts
 * to startPay.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityReportLossBinding
import com.lordavio.switzerland.ui.viewmodel.ReportLossViewModel
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.france.ex.startPay
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.LogUtils
import com.jalnolio.library_common.utils.StrUtil

class ReportLossActivity : BaseActivity<ActivityReportLossBinding, ReportLossViewModel>() {

    override fun initVariableId(): Int? {
        return 5
    }

    override fun initData() {
        super.initData()
        binding.headbar.initTitle(this, "", true)

        val orderNo = intent.getStringExtra("orderNo")
        // A missing "IT_Money" extra yields 0.0; this value is later passed to startPay as
        // orderAmount.
        val orderAmount = intent.getDoubleExtra("IT_Money", 0.0)

        viewModel.orderNoStr = orderNo
        viewModel.orderAmount.set(orderAmount)

        binding.btPay.setThrottleListener {
            // With no order number the tap does nothing, because checkLossAmount is only reached
            // through this null check.
            viewModel.orderNoStr?.let {
                viewModel.checkLossAmount(it)
            }
        }

        val penaltyAmount = DataManager.getInstance().getConfig("penalty-amount")
        LogUtils.i("----" + penaltyAmount)
        if (!StrUtil.isEmpty(penaltyAmount)) {
            viewModel.setPenaltyAmount(penaltyAmount!!.toDouble())
        } else {
            viewModel.getLossPenalty()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.amountGetEvent.observe(this) {
            binding.lossNotify.text = String.format(getString(R.string.ReportLoss_Page_Notify), it)
        }
        // The three amounts are read from the view model when the event fires, not when this
        // observer is registered.
        viewModel.startPayEvent.observe(this) { orderNo ->
            startPay(
                4,
                viewModel.lossPayAmount.get(),
                orderNo,
                this,
                false,
                orderAmount = viewModel.orderAmount.get(),
                penaltyAmount = viewModel.penaltyAmount.get()
            )
        }
        viewModel.amountChangeEvent.observe(this) {
            viewModel.setLossOrderTime()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_report_loss
    }
}
