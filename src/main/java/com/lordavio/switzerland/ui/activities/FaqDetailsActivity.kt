/*
 * Shows one help-center question and its answer, passed in as a JSON extra, and offers contact and
 * feedback actions. initData parses the extra with Gson into a FaqDetail and fills the title and
 * content views. initClickEvent wires the service button to a contact dialog and the feedback
 * button to FeedBackActivity. The contact dialog's WhatsApp choice leads to a confirm dialog
 * before AppUtil.callWhatsApp runs.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityFaqDetailsBinding
import com.lordavio.switzerland.entities.FaqDetail
import com.lordavio.switzerland.ui.viewmodel.FaqDetailsViewModel
import com.lordavio.switzerland.utils.DataManager
import com.lordavio.switzerland.utils.DialogAppUtils
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.AppUtil
import com.jalnolio.library_common.utils.dialog.DialogUtil
import com.google.gson.Gson
import org.jetbrains.anko.startActivity

class FaqDetailsActivity :
    BaseActivity<ActivityFaqDetailsBinding, FaqDetailsViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_faq_details

    override fun initVariableId(): Int {
        return 5
    }

    override fun initData() {
        super.initData()
        binding.headbar.initTitle(this, getString(R.string.Help_Center_Title), true)
        // The local name shadows the activity's intent property from here on; a missing or empty
        // extra leaves detail null.
        val intent = intent.getStringExtra("date")
        val detail = if (!intent.isNullOrEmpty()) {
            Gson().fromJson(intent, FaqDetail::class.java)
        } else null
        // With no detail, the title and content views keep whatever the layout gives them.
        if (null != detail) {
           binding.tvTitle.text = detail.title
           binding.tvContent.text = detail.answer
        }
    }

    override fun initClickEvent() {
        super.initClickEvent()
        binding.tvService.setThrottleListener {
            // Both values are read on every click, so config changes in DataManager after the
            // screen opened are picked up.
            val email = DataManager.getInstance().getConfig("email")
            val phone = DataManager.getInstance().getConfig("hotline")
            // The WhatsApp callback gets the same hotline value that was handed to the dialog.
            DialogAppUtils.getInstance().showContactDialog(this, phone, email, {
                toWhatsApp(phone)
            })
        }
        binding.tvFeedback.setThrottleListener {
            startActivity<FeedBackActivity>()
        }
    }

    /**
     * Asks for confirmation first; only the lambda passed here calls AppUtil.callWhatsApp, and the
     * other action slot is null.
     */
    fun toWhatsApp(phone: String) {
        DialogUtil.getInstance().showConfirmDialog(
            this,
            "", getString(R.string.Help_Center_Alert_WhatsApp),
            {
                AppUtil.callWhatsApp(this, phone)
            },
            null, getString(R.string.Public_Page_NotNow), true,
            getString(R.string.Public_Page_Yes), true
        )
    }
}
