/*
 * Shows the failed rental's order number and creation time from the intent. The refresh button
 * asks the server again; the view model makes the request and chooses the next screen.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityRentFailedSearchBinding
import com.lordavio.switzerland.ex.time
import com.lordavio.switzerland.ui.viewmodel.RentFailedViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener

/**
 * Rent failed: shows the order and asks the server whether the power bank is still in the cabinet;
 * the answer leads to the find screen or to the report form.
 */
class RentFailActivity : BaseActivity<ActivityRentFailedSearchBinding, RentFailedViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_rent_failed_search

    override fun initVariableId(): Int? = 5

    override fun initData() {
        super.initData()
        binding.headbar.initTitle(this, "", true)
        // A missing extra becomes an empty order number, which is still sent on refresh.
        viewModel.orderNo = intent.getStringExtra("orderNo") ?: ""
        binding.tvOrderId.text = viewModel.orderNo
        // "date" is the order's createTime
        binding.tvDate.text = intent.getLongExtra("date", 0L).time()
        binding.tvRefresh.setThrottleListener {
            viewModel.getRentFailedResult(viewModel.orderNo)
        }
    }
}
