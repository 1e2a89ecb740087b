/*
 * Shows the price plan passed as JSON in the "paramsJson" extra and, on confirm, starts a rent
 * order for the "code" extra. A missing JSON extra falls back to "{}", so the parsed plan can have
 * a null billing or equity. The equity section is filled when equity is present and hidden
 * otherwise.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import android.view.View
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityRentPlanBinding
import com.lordavio.switzerland.entities.PricePlan
import com.lordavio.switzerland.ui.viewmodel.RentPlanViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.google.gson.Gson

class RentPlanActivity : BaseActivity<ActivityRentPlanBinding, RentPlanViewModel>() {
    private var planBean: PricePlan? = null
    private var snoNo: String? = null
    override fun initVariableId(): Int {
        return 5
    }

    override fun initData() {
        super.initData()
        binding.headbar.initWhiteTitle(this, "", true)
        val planLog = intent.getStringExtra("paramsJson") ?: "{}"
        snoNo = intent.getStringExtra("code")
        planBean = Gson().fromJson(planLog, PricePlan::class.java)
        val billing = planBean?.billing
        // The plan text receives upfrontDuration, upfrontAmount, amount, dayAmount and
        // maxRentDuration in that order, each null when billing is null.
        val priceText = String.format(
            getString(R.string.PricePlan_Page_PlanText), billing?.upfrontDuration,
            billing?.upfrontAmount,
            billing?.amount,
            billing?.dayAmount, billing?.maxRentDuration
        )
        binding.tvPlan.text = priceText
        if (planBean?.equity != null) {
            // freeDuration is divided by 60 before display, e.g. 120 shows as 2.
            planBean?.equity?.let { equity ->
                binding.tvEquityText01.text = String.format(
                    getString(R.string.PricePlan_Page_EquityFree),
                    equity.freeDuration / 60
                )
                // The second equity line is shown only for family equity.
                binding.tvEquityText02.visibility = if (!equity.isFamily) View.INVISIBLE else View.VISIBLE
            }
        } else {
            // INVISIBLE keeps the space of the hidden views in the layout.
            binding.tvEquityTitle.visibility = View.INVISIBLE
            binding.tvEquityText02.visibility = View.INVISIBLE
            binding.tvEquityText01.visibility = View.INVISIBLE
        }
        binding.btConfirm.setThrottleListener {
            // Without a "code" extra the confirm tap does nothing.
            snoNo?.let { viewModel.rentOrderNet(it) }
        }


    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_rent_plan
    }
}
