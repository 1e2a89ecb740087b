/*
 * Shows the deposit terms screen; the only setup is a gradient header titled from the
 * Deposit_Page_Termtitle string, with its third argument set to true, the flag named isShowBack on
 * the other screens.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityDepositTermBinding
import com.lordavio.switzerland.ui.viewmodel.DepositTermViewModel
import com.jalnolio.library_common.base.BaseActivity

class DepositTermActivity : BaseActivity<ActivityDepositTermBinding, DepositTermViewModel>() {


    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_deposit_term

    override fun initVariableId(): Int? {
        return 5
    }

    override fun initData() {
        super.initData()
        binding.headbar.initGradientTitle(this, getString(R.string.Deposit_Page_Termtitle), true)

    }
}
