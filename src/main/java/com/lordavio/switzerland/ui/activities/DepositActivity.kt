/*
 * Shows the user's deposit state and offers either a top-up or a refund. Info is fetched on every
 * onResume, so returning from the payment or terms screens reloads it. A refreshDataEvent
 * refetches it after 300 ms. The depositDataEvent observer renders one of three states: a held
 * deposit, no deposit, or no data. The action button decides what to do from the latest value of
 * that same event at click time.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.jalnolio.france.ex.startPay
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityDepositBinding
import com.lordavio.switzerland.ui.viewmodel.DepositViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.DateUtil
import com.jalnolio.library_common.utils.MathUtil
import com.jalnolio.library_common.utils.dialog.DialogUtil
import org.jetbrains.anko.startActivity

class DepositActivity : BaseActivity<ActivityDepositBinding, DepositViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_deposit;
    }

    override fun initVariableId(): Int? {
        return 5
    }

    override fun initData() {
        super.initData()
        binding.headbar.initWhiteTitle(this,getString(R.string.Deposit_Page_Title), true)
        binding.headbar.setRightText(getString(R.string.Deposit_Page_Agreement))?.setOnClickListener {
            startActivity<DepositTermActivity>()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getDepositInfo()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The event's payload is ignored, and any emission just schedules a reload.
        viewModel.refreshDataEvent.observe(this) { refresh ->
            Handler().postDelayed({
                viewModel.getDepositInfo()
            },300)

        }
            viewModel.depositDataEvent.observe(this) { depositInfo ->
                if (depositInfo != null) {
                    // A positive depositAmount means a deposit is held, so its amount, its arrival
                    // date and the refund label are shown. A value of zero or below falls through
                    // to the top-up view.
                    if (depositInfo.depositAmount > 0) {
                        binding.txMyDeposit.visibility = View.VISIBLE
                        binding.tvDeposit.text = MathUtil.round(depositInfo.depositAmount)
                        binding.tvAbove.text = String.format(getString(R.string.Deposit_Page_text03),MathUtil.round(depositInfo.amount))
                        binding.tvBelow.text = String.format(getString(R.string.Deposit_Page_text04),DateUtil.getOrderDate(depositInfo.arriveTime))
                        binding.btAction.text = getString(R.string.Deposit_Page_ActionRefund)
                    } else {
                        binding.txMyDeposit.visibility = View.GONE
                        // Without a held deposit, the amount shown is the required deposit from
                        // the nested deposit object.
                        binding.tvDeposit.text = MathUtil.round(depositInfo.deposit.deposit)
                        binding.tvAbove.text = getString(R.string.Deposit_Page_text01)
                        binding.tvBelow.text = getString(R.string.Deposit_Page_text02)
                        binding.btAction.text = getString(R.string.Deposit_Page_ActionTopUp)
                    }
                } else {
                    // With no data, fixed text "24.00" and the default strings are shown.
                    binding.txMyDeposit.visibility = View.GONE
                    binding.tvDeposit.text = "24.00"
                    binding.tvAbove.text = getString(R.string.Deposit_Page_text01)
                    binding.tvBelow.text = getString(R.string.Deposit_Page_text02)
                    binding.btAction.text = getString(R.string.Deposit_Page_ActionRefund)
                }
            }

            binding.btAction.setThrottleListener {
                // When the event holds no value, the click does nothing.
                viewModel.depositDataEvent.value?.let {
                    if (it.depositAmount > 0) {
                        refund()
                    } else {
                        // Pays the required deposit amount, not depositAmount, which is zero or
                        // below in this branch.
                        startPay(3, it.deposit.deposit, null, this)
                    }
                }
            }
    }

    /**
     * The refund only starts when the user confirms. Cancelling closes the dialog without any
     * action.
     */
    private fun refund() {
        DialogUtil.getInstance().showConfirmDialog(
            this,
            getString(R.string.Deposit_Page_RefundTitle),
            getString(R.string.Deposit_Page_RefundMsg),
            confirmAction = {
                viewModel.refundDeposit()
            },
            cancelAction = {

            },
            left = getString(R.string.Public_Page_NotNow),
            right = getString(R.string.Deposit_Page_ActionRefund)
        )
    }
}
