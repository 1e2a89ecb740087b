/*
 * Shows the rent history: it sets the title, sets up the state container on llContainer with that
 * same title, and asks the view model to load the order records.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityRentRecordBinding
import com.lordavio.switzerland.ui.viewmodel.RentRecordViewModel
import com.jalnolio.library_common.base.BaseActivity

class RentRecordActivity : BaseActivity<ActivityRentRecordBinding, RentRecordViewModel>() {
    override fun initVariableId(): Int {
        return 5
    }

    override fun initData() {
        super.initData()
        binding.headbar.initTitle(this,getString(R.string.Mine_Page_Rent_History),true)
        initStateContainerView(binding.llContainer,getString(R.string.Mine_Page_Rent_History))
        // Loading starts only after the state container has been set up.
        viewModel.getOrderRecord()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_rent_record
    }



}
