/*
 * Shows the user's invite records. It sets a gradient header, registers llContainer as the state
 * container under the same title, and then asks the view model to load the list.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityInviteRecordBinding
import com.lordavio.switzerland.ui.viewmodel.InviteRecordViewModel
import com.jalnolio.library_common.base.BaseActivity

/**
 * 描述 : 邀请记录列表，用户可查看自己所有的邀请记录
 */
class InviteRecordActivity : BaseActivity<ActivityInviteRecordBinding,InviteRecordViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int  =R.layout.activity_invite_record

    override fun initVariableId(): Int = 5

    override fun initData() {
        super.initData()

        binding.headbar.initGradientTitle(this,getString(R.string.InviteRecord_Page_Title), true)

        // The container is registered before getInviteList is called, so it is already set up when
        // the request starts.
        initStateContainerView(binding.llContainer, title = getString(R.string.InviteRecord_Page_Title))
        viewModel.getInviteList()
    }
    
    
}
