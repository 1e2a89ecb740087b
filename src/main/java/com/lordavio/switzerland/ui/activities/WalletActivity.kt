/*
 * Shows the wallet's balance, number of cards and deposit state. Data is requested again in
 * onResume each time the screen comes to the front, and the walletDataEvent observer repaints
 * every view from each result.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityWalletBinding
import com.lordavio.switzerland.ui.viewmodel.WalletViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.utils.MathUtil
import com.gyf.immersionbar.ImmersionBar

class WalletActivity : BaseActivity<ActivityWalletBinding,WalletViewModel>() {

    override fun initVariableId(): Int = 5

    override fun initData() {
        super.initData()
        // ImmersionBar offsets rlTitle so it clears the status bar.
        ImmersionBar.with(this).titleBar(binding.rlTitle).init()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_wallet

    override fun onResume() {
        super.onResume()
        viewModel.getWalletData()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.walletDataEvent.observe(this, Observer {
            binding.tvBalance.text = MathUtil.round(it.balance)

            // INVISIBLE keeps the button's space in the layout; a zero balance hides it.
            binding.tvWithdrawal.visibility = if(it.balance > 0) View.VISIBLE else View.INVISIBLE

            it.cardList?.let {
                if(!it.isEmpty()){
                    binding.tvCardsNum.text = it.size.toString()
                    // Turns false at 10 or more cards, e.g. 10 cards gives false; a null or empty
                    // list leaves both the count text and the field as they were.
                    viewModel.isEnabledField.set(it.size < 10)
                }
            }

            // A deposit of zero or less shows the no-deposit text and reveals the note icon and
            // text.
            binding.tvDepositValue.text = if(it.depositAmount > 0) MathUtil.round(it.depositAmount) else getString(R.string.Wallet_Page_StateNoDeposit)
            binding.ivNote.visibility = if(it.depositAmount > 0) View.INVISIBLE else View.VISIBLE
            binding.tvNote.visibility = if(it.depositAmount > 0) View.INVISIBLE else View.VISIBLE
        })

    }
}
