/*
 * Sets up the header and closes the screen on Done; nothing is loaded or sent.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityRentFailedFindBinding
import com.lordavio.switzerland.ui.viewmodel.RentFailedFdViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener

/**
 * The power bank is still in the cabinet: the user is told so and leaves with Done.
 */
class RentFailFindActivity : BaseActivity<ActivityRentFailedFindBinding, RentFailedFdViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_rent_failed_find

    override fun initVariableId(): Int? = 5

    override fun initData() {
        super.initData()
        binding.headbar.initTitle(this, "", true)
        binding.btDone.setThrottleListener { finish() }
    }
}
