/*
 * Waits for the result of a rent order while a loading GIF plays. The "orderNo" extra is given to
 * the view model, which queries the order and starts its timer. The result button then opens
 * MainActivity if rentResultField is true and QrScanActivity otherwise, and finishes this screen.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityRentProgressBinding
import com.lordavio.switzerland.ui.viewmodel.RentProgressViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.bumptech.glide.Glide
import org.jetbrains.anko.startActivity

class RentProgressActivity : BaseActivity<ActivityRentProgressBinding, RentProgressViewModel>() {
    override fun initVariableId(): Int {
        return 5
    }

    override fun initData() {
        super.initData()
        binding.headbar.initTitle(this,"",false)
        Glide.with(this).load(R.drawable.gif_rent_loading).into(binding.ivRentingLoading)
        val orderNo = intent.getStringExtra("orderNo")
        // Without an order number no query or timer starts, so rentResultField keeps its initial
        // value.
        if (orderNo != null) {
            viewModel.orderNo = orderNo
            viewModel.queryOrder()
            viewModel.countTime()
        }

        binding.btnResult.setThrottleListener {
            if (viewModel.rentResultField.get()) {
                startActivity<MainActivity>()
            } else {
                startActivity<QrScanActivity>()
            }
            // Finishing here means that going back from the next screen does not return to this
            // one.
            finish()
        }

    }


    override fun initViewObservable() {
        super.initViewObservable()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_rent_progress
    }

}
