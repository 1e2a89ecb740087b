/*
 * Shows the wallet record screen: it inflates activity_wallet_record, sets a gradient header with
 * the billing record title, attaches the state container to llContainer, then asks the view model
 * for its first load.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityWalletRecordBinding
import com.lordavio.switzerland.ui.viewmodel.WalletRecordViewModel
import com.jalnolio.library_common.base.BaseActivity

/**
 * Description:钱包明细
 */
class WalletRecordActivity : BaseActivity<ActivityWalletRecordBinding, WalletRecordViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_wallet_record
    }

    override fun initVariableId(): Int? {
        return 5
    }

    override fun initData() {
        super.initData()
        binding.headbar.initGradientTitle(this,
            getString(R.string.BillingRecord_Page_Title),
            true)

        // The container is attached before refreshData is called, and an empty string is passed as
        // its second argument.
        initStateContainerView(binding.llContainer, "")
        viewModel.refreshData(true)
    }
}
