/*
 * Shows the confirmation screen after a report or feedback is submitted. It picks its two texts
 * from the "type" extra, and on Done it decides whether to open MainActivity before closing.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import android.view.View
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityReportResultBinding
import com.lordavio.switzerland.ui.viewmodel.ReportResultViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import org.jetbrains.anko.startActivity

class ReportResultActivity : BaseActivity<ActivityReportResultBinding, ReportResultViewModel>() {

    override fun initVariableId(): Int? {
        return 5
    }

    override fun initData() {
        super.initData()
        val type = intent.getStringExtra("type")
        intent.getBooleanExtra("data", true)
        // Any other type, null included, shows the submitted text with the notice set to
        // INVISIBLE, so the notice still keeps its layout space.
        when (type) {
            "order", "rent" -> {
                binding.resultTx.text =
                    getString(R.string.ReportFaulty_Page_Submitted)
                binding.notifyTx.visibility = View.VISIBLE
                binding.notifyTx.text =
                    getString(R.string.Report_Alert_OrderNotify)
            }
            "feedback" -> {
                binding.resultTx.text =
                    getString(R.string.FeedbackResult_Page_Result)
                binding.notifyTx.visibility = View.VISIBLE
                binding.notifyTx.text =
                    getString(R.string.FeedbackResult_Page_Notify)
            }
            else -> {
                binding.resultTx.text =
                    getString(R.string.ReportFaulty_Page_Submitted)
                binding.notifyTx.visibility = View.INVISIBLE

            }
        }

        binding.btDone.setThrottleListener {
            // Only order and rent results open MainActivity first; every type then finishes this
            // screen.
            if (type == "order" || type == "rent") {
                startActivity<MainActivity>()
            }
            finish()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_report_result
    }
}
