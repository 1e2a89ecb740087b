/*
 * Lets the user request a withdrawal against a balance passed in through the IT_Money extra.
 * initData shows that balance and hands the view model a copy rounded to two decimals. Each
 * emission of enableSetEvent re-reads the bank, holder and amount fields and turns enableObFiled
 * on only when every check passes. The throttled confirm button builds a WithdrawalReq from the
 * same fields and passes it to withdrawalBalance.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityWithdrawalBinding
import com.lordavio.switzerland.entities.WithdrawalReq
import com.lordavio.switzerland.ui.viewmodel.WithdrawalViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.MathUtil
import com.jalnolio.library_common.utils.StrUtil
import com.gyf.immersionbar.ImmersionBar
import java.math.BigDecimal

/**
 * FileName: WithdrawalActivity
 * Description: 提现
 */
class WithdrawalActivity : BaseActivity<ActivityWithdrawalBinding, WithdrawalViewModel>() {

    /**
     * Raw balance from the intent, left at 0.0 when IT_Money is absent.
     */
    private var balance = 0.0

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_withdrawal
    }

    override fun initVariableId(): Int? {
        return 5
    }

    override fun initData() {
        super.initData()
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).keyboardEnable(false).init()
        binding.headbar.initGradientTitle(this,
            getString(R.string.WithdrawalState_Page_title),
            true)

        balance = intent.getDoubleExtra("IT_Money", 0.0)
        viewModel.setBalance(MathUtil.round(balance, 2))
        binding.txAvailable.text =
            String.format(getString(R.string.Withdrawal_Page_AvailableAll), MathUtil.round(balance))
    }

    override fun initClickEvent() {
        super.initClickEvent()
        // 提现
        binding.btConfirm.setThrottleListener {
            val bank = binding.edtBank.text.toString()
            val holder = binding.edtHolder.text.toString()
            val amount = binding.edtAmount.text.toString()
            // The amount text goes through BigDecimal before becoming a Double, and bank and
            // holder are trimmed here, while the enabling check tests the untrimmed text.
            viewModel.withdrawalBalance(WithdrawalReq(
                BigDecimal(amount).toDouble(),
                bank.trim(),
                holder.trim()
            ))
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.enableSetEvent.observe(this) {
            val bank = binding.edtBank.text.toString()
            val holder = binding.edtHolder.text.toString()
            val amount = binding.edtAmount.text.toString()

            // Example: a 16-character bank number passes length > 15. Amount "50.5" with
            // viewModel.balance 50.0 fails the comparison. Text that does not parse gives null, so
            // == true is false and the button stays disabled.
            if (it
                && !StrUtil.isEmpty(bank) && bank.length > 15
                && !StrUtil.isEmpty(holder)
                && !StrUtil.isEmpty(amount)
                && amount.toBigDecimalOrNull()?.let { a -> a.toDouble() <= viewModel.balance } == true
            ) viewModel.enableObFiled.set(true)
            else viewModel.enableObFiled.set(false)
        }


    }


}
