package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityReportOrderSelectBinding
import com.lordavio.switzerland.ui.viewmodel.ReportOrderViewModel
import com.jalnolio.library_common.base.BaseActivity

class OrderFailSelectActivity : BaseActivity<ActivityReportOrderSelectBinding, ReportOrderViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_report_order_select
    override fun initVariableId(): Int? = 5
    override fun initData() {
        super.initData()
        binding.let {
            it.hbSelect.initTitle(this, "", true)
        }
        // The order number is passed to the view model as received, empty when the extra is absent.
        val orderNo = intent.getStringExtra("orderNo")
        viewModel.orderNo = orderNo ?: ""
    }
}
