/*
 * Shows the family state screen: a gradient header titled from the FamilyState_Page_Title string
 * with its back flag set to true, and a done button that finishes the activity and returns to the
 * screen below it in the back stack.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityFamilyStateBinding
import com.lordavio.switzerland.ui.viewmodel.FamilyStateViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener

class FamilyStateActivity :
    BaseActivity<ActivityFamilyStateBinding, FamilyStateViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_family_state

    override fun initVariableId(): Int? {
        return 5
    }

    override fun initData() {
        super.initData()
        binding.headbar.initGradientTitle(this, getString(R.string.FamilyState_Page_Title), true)
        binding.btDone.setThrottleListener { finish() }

    }

}
