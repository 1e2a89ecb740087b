/*
 * Lists branches near a location and lets the user filter them. The coordinates come from intent
 * extras, with 0.0 when absent, and are stored on the view model as mLatLng. The search box keeps
 * isSearchField in step with whether any text is entered.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityBranchListBinding
import com.lordavio.switzerland.ui.viewmodel.BranchListViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.utils.StrUtil
import com.google.android.gms.maps.model.LatLng
import com.gyf.immersionbar.ImmersionBar

class BranchListActivity : BaseActivity<ActivityBranchListBinding, BranchListViewModel>() {
    override fun initVariableId(): Int? {
        return 5
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_branch_list
    }

    override fun initData() {
        super.initData()
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.branchBar)
            .init()
        initStateContainerView(binding.llContainer, "")
        val lat = intent.getDoubleExtra("lat", 0.0)
        val lng = intent.getDoubleExtra("lng", 0.0)
        viewModel.mLatLng = LatLng(lat, lng)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Clearing the text reloads the full list; non-empty text only sets isSearchField to
            // true and starts no request here.
            override fun afterTextChanged(s: Editable?) {
                viewModel.isSearchField.set(!StrUtil.isEmpty(s.toString()))
                if (StrUtil.isEmpty(s.toString()))
                    viewModel.refreshData(true)
            }
        })
    }

    /**
     * Hides the soft keyboard when the activity pauses so it is not left open over the next
     * screen.
     */
    override fun onPause() {
        super.onPause()
        hideSoftKeyboard(this)
    }
}
