/*
 * Shows the contact options read from the "email" and "hotline" config values. A row is hidden
 * when its value is empty, and the whole contact block is hidden when both are. Tapping the
 * hotline passes it to AppUtil.callWhatsApp, and tapping the email opens an email composer with an
 * empty subject and body.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityRentingBinding
import com.lordavio.switzerland.ex.isVisible
import com.lordavio.switzerland.ui.viewmodel.RentingViewModel
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.AppUtil
import com.jalnolio.library_common.utils.StrUtil
import org.jetbrains.anko.email

class RentingActivity : BaseActivity<ActivityRentingBinding, RentingViewModel>() {
    override fun initVariableId() = 5
    override fun initData() {
        super.initData()
        binding.headbar.initWhiteTitle(this, "", true)
        val email = DataManager.getInstance().getConfig("email")
        val hotline = DataManager.getInstance().getConfig("hotline")
        // The block stays visible if at least one value is set. For example, an empty email with a
        // set hotline keeps the block shown, and only the email row is hidden below.
        binding.ctlContact.isVisible(!StrUtil.isEmpty(email) || !StrUtil.isEmpty(hotline))
        binding.tvCallPhone.text = hotline
        binding.tvEmail.text = email
        if(StrUtil.isEmpty(email)){
            binding.ivEmail.isVisible(false)
            binding.tvEmail.isVisible(false)
        }
        if(StrUtil.isEmpty(hotline)){
            binding.ivPhone.isVisible(false)
            binding.tvCallPhone.isVisible(false)
        }
        binding.tvCallPhone.setThrottleListener {
            // This empty check repeats the hiding above, so the listener never passes an empty
            // number.
            if (!StrUtil.isEmpty(hotline))
                AppUtil.callWhatsApp(this, hotline)
        }
        binding.tvEmail.setThrottleListener {
            if (!StrUtil.isEmpty(email))
                email(email, "", "")
        }

    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_renting
    }


}
