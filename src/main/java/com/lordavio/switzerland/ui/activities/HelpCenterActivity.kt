/*
 * Runs the help center screen, asking the view model for the FAQ list once when data is set up and
 * for orders on every resume. Tapping the service text reads the email and hotline settings and
 * shows a contact dialog. Its confirm callback opens a second confirmation dialog, whose callback
 * launches a WhatsApp send link for the hotline number.
 */
package com.lordavio.switzerland.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityHelpCenterBinding
import com.lordavio.switzerland.ui.viewmodel.HelpCenterViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.dialog.DialogUtil

class HelpCenterActivity : BaseActivity<ActivityHelpCenterBinding, HelpCenterViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_help_center
    }

    override fun initVariableId(): Int? {
        return 5
    }

    override fun initData() {
        super.initData()
        binding.headbar.initWhiteTitle(this, "", true)
        // The FAQ list is fetched once per initData, while queryOrder in onResume runs again each
        // time the screen comes back into view.
        viewModel.getFaqList()
    }

    override fun initClickEvent() {
        super.initClickEvent()
        binding.tvService.setThrottleListener {
            // Both config values are read at tap time, so the dialog shows whatever DataManager
            // holds at that moment rather than values captured at startup.
            var email =
                com.lordavio.switzerland.utils.DataManager.getInstance().getConfig("email")
            var hotline =
                com.lordavio.switzerland.utils.DataManager.getInstance().getConfig("hotline")
            // The confirm lambda captures the same hotline value shown in the dialog, so the
            // number sent to WhatsApp always matches the one displayed.
            com.lordavio.switzerland.utils.DialogAppUtils.getInstance().showContactDialog(
                this,
                hotline,
                email,
                confirm = {
                    toWhatsApp(hotline)
                })
        }
    }

    /**
     * 点击了联系Whatsapp 二次提示
     */
    fun toWhatsApp(phone: String) {
        // The lambda passed here is the dialog's callback that runs testWhatsApp, and both the
        // left and right buttons are set to show.
        DialogUtil.getInstance().showConfirmDialog(
            this,
            "",
            getString(R.string.Help_Center_Alert_WhatsApp),
            {
                //whatsapp 打开APP

                testWhatsApp(phone)
            },
            left = getString(R.string.Public_Page_NotNow),
            isShowLeft = true,
            right = getString(R.string.Public_Page_Yes),
            isShowRight = true
        )
    }

    /**
     * The number goes into the query string unencoded, so spaces and the leading plus are passed
     * as given.
     */
    fun testWhatsApp(phoneNum: String) {
        val url = "https://api.whatsapp.com/send?phone=$phoneNum"
        val intent = Intent(Intent.ACTION_VIEW)
        // The link is a plain https URL, so the system can resolve the ACTION_VIEW intent to any
        // app that handles it, such as WhatsApp or a browser.
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        viewModel.queryOrder()
    }
}
