/*
 * Shows one branch's details. initData sets up the banner and asks BranchDetailViewModel to load
 * the branch whose id came in the intent. initViewObservable then reacts to the view model's
 * events: it shows opening times in a dialog, colours the rent and return badges from the branch
 * counts, and places phone calls.
 */
package com.lordavio.switzerland.ui.activities

import android.Manifest
import android.os.Bundle

import androidx.lifecycle.Observer

import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityBranchDetailBinding
import com.lordavio.switzerland.entities.BusinessTime
import com.lordavio.switzerland.entities.MerchantInfo
import com.lordavio.switzerland.ui.viewmodel.BranchDetailViewModel
import com.lordavio.switzerland.utils.DialogAppUtils
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.utils.AppUtil
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.indicator.CircleIndicator

class BranchDetailActivity : BaseActivity<ActivityBranchDetailBinding, BranchDetailViewModel>() {
    override fun initVariableId(): Int? {
        return 5
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_branch_detail
    }

    override fun initData() {
        super.initData()
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.ivTopBack)
            .init()
        binding.topBanner
            .addBannerLifecycleObserver(this)//添加生命周期观察者
            .setIndicator(CircleIndicator(this))
        // A missing extra gives id 0, which is still sent to the view model.
        val id = intent.getIntExtra("id", 0)
        viewModel.getBranchDetails(id)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Null time data opens no dialog.
        viewModel.timeShowEvent
            .observe(this, Observer { businessTime: BusinessTime? ->
                businessTime?.let { DialogAppUtils.getInstance().showTimeList(this, it) }
            })
        viewModel.branchDataEvent
            .observe(this, Observer { info: MerchantInfo ->
                if (info.rent > 0) {
                    binding.tvRentAvailable
                        .setBackgroundResource(R.drawable.shape_main_rent)
                    binding.tvRentAvailable
                        .setTextColor(resources.getColor(R.color.white))
                } else {
                    binding.tvRentAvailable
                        .setBackgroundResource(R.drawable.shape_main_gray)
                    binding.tvRentAvailable
                        .setTextColor(resources.getColor(R.color.color_bbb9bf))
                }
                // The return badge follows the same rule, driven by recovery instead of rent.
                if (info.recovery > 0) {
                    binding.tvReturnAvailable
                        .setBackgroundResource(R.drawable.shape_main_return)
                    binding.tvReturnAvailable
                        .setTextColor(resources.getColor(R.color.white))
                } else {
                    binding.tvReturnAvailable
                        .setBackgroundResource(R.drawable.shape_main_gray)
                    binding.tvReturnAvailable
                        .setTextColor(resources.getColor(R.color.color_bbb9bf))
                }
            })
        // The call is placed only after CALL_PHONE is granted through requestPermission, and a
        // null number does nothing.
        viewModel.callPhoneEvent.observe(this, Observer{ phone: String? ->
            phone?.let {
                requestPermission({ AppUtil.callPhone(this, phone) },
                    arrayOf(Manifest.permission.CALL_PHONE))
            }
        })
    }

    /**
     * Closes any loading dialog still showing once the activity is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        dismissDialog()
    }
}
