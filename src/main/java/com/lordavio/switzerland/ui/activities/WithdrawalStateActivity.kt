/*
 * Shows the feedback screen after a withdrawal is submitted. initData decodes the WithdrawalReq
 * sent as JSON in the paramsJson extra and fills in the rounded amount, the card brand with the
 * last four digits of bankNo, and the current time. An empty object is used when the extra is
 * missing. The Done button opens WalletActivity and closes this screen.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityWithdrawalStateBinding
import com.lordavio.switzerland.entities.WithdrawalReq
import com.lordavio.switzerland.ui.viewmodel.WithdrawalStateViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.DateUtil
import com.jalnolio.library_common.utils.MathUtil
import com.google.gson.Gson
import com.stripe.android.CardUtils
import org.jetbrains.anko.startActivity

/**
 * FileName: WithdrawalStateActivity
 * Description: 提现提交反馈
 */
class WithdrawalStateActivity :
    BaseActivity<ActivityWithdrawalStateBinding, WithdrawalStateViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_withdrawal_state
    }

    override fun initVariableId(): Int? {
        return 5
    }

    override fun initData() {
        super.initData()
        binding.headbar.initWhiteTitle(this, getString(R.string.WithdrawalState_Page_title), true)

        val json = intent.getStringExtra("paramsJson") ?: "{}"

        val withdrawalReq = Gson().fromJson<WithdrawalReq>(json, WithdrawalReq::class.java)
        binding.tvAmountValue.text = MathUtil.round(withdrawalReq.amount)
        // For bankNo "4242424242424242", substring(length - 4) starts at index 12 and yields
        // "4242".
        val bankNumberTail = withdrawalReq.bankNo.substring(withdrawalReq.bankNo.length - 4)
        // Stripe's CardUtils infers the card brand from the number's leading digits. The
        // displayName of that brand fills the first placeholder of the transfer text.
        val bankName =
            CardUtils.getPossibleCardBrand(withdrawalReq.bankNo).displayName // 根据卡号去自动识别卡的名称
        binding.tvTransfer.text =
            String.format(getString(R.string.WithdrawalState_Page_TransferCard),
                bankName,
                bankNumberTail)
        // Shows the moment this screen opens, not a time read from the request.
        binding.tvFundsTime.text = DateUtil.getOrderTime(System.currentTimeMillis())
    }

    override fun initClickEvent() {
        super.initClickEvent()

        binding.btDone.setThrottleListener {
            startActivity<WalletActivity>()
            // Finishing here keeps this feedback screen out of the back stack below the wallet.
            finish()
        }

    }

}
