/*
 * Shows the deposit result screen with an empty header title, the support email and hotline from
 * DataManager's config as tappable text, and a done button that closes the screen. Both config
 * values are read once in initData, and the click handlers use those captured copies, so a later
 * config change appears only when the screen is opened again.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityDepositResultBinding
import com.lordavio.switzerland.ui.viewmodel.DepositResultViewModel
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.AppUtil
import com.jalnolio.library_common.utils.StrUtil
import org.jetbrains.anko.email

class DepositResultActivity :
    BaseActivity<ActivityDepositResultBinding, DepositResultViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_deposit_result

    override fun initVariableId(): Int? {
        return 5
    }

    override fun initData() {
        super.initData()
        binding.headbar.initTitle(this, "", false)
        val serviceEmail = DataManager.getInstance().getConfig("email")
        val serviceHotline = DataManager.getInstance().getConfig("hotline")

        binding.tvCallPhone.text = serviceHotline
        binding.tvEmail.text = serviceEmail

        binding.tvCallPhone.setThrottleListener {
            // A tap does nothing when the hotline config is empty; otherwise the number goes to
            // AppUtil's call helper with this activity as context.
            if (!StrUtil.isEmpty(serviceHotline))  AppUtil.callWhatsApp(
                this,
                serviceHotline
            )
        }
        binding.tvEmail.setThrottleListener {
            if (!StrUtil.isEmpty(serviceEmail)) {
                // Anko's email helper starts a mail composer addressed to the support email, with
                // an empty subject and body.
                email(serviceEmail, "", "")
            }
        }

    }

    override fun initClickEvent() {
        super.initClickEvent()
        binding.btDone.setThrottleListener { finish() }
    }

}
