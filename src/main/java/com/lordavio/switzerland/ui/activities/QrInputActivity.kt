/*
 * Takes a code typed into inputEdtSno, checks it, and asks the view model for a price plan. The
 * reply arrives through netPricePlanEvent. Code 1 first shows a low-power confirm dialog, and any
 * other code opens RentPlanActivity directly when billing is present. RentPlanActivity gets the
 * reply as Gson JSON plus the entered code. cleanInputEvent clears the field.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityQrInputBinding
import com.lordavio.switzerland.ui.viewmodel.QrInputViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.RegexUtils
import com.jalnolio.library_common.utils.StrUtil
import com.jalnolio.library_common.utils.dialog.DialogUtil
import com.google.gson.Gson
import org.jetbrains.anko.startActivity

class QrInputActivity : BaseActivity<ActivityQrInputBinding, QrInputViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_qr_input
    }

    override fun initVariableId(): Int? {
        return 5
    }

    override fun initData() {
        super.initData()
        binding.headbar.initTitle(this, "", true)
        softKeyBordDeal(binding.inputEdtSno)
        binding.inputBtRent.setThrottleListener {
            // A null field value does nothing. An empty value, or one that fails
            // RegexUtils.isLetterDigit, only shows the error toast.
            viewModel.snoObField.get()?.let { input ->
                if (StrUtil.isEmpty(input) || !RegexUtils.isLetterDigit(input)) {
                    toastShow(getString(R.string.QrScan_Page_ErrorAlert))
                } else {
                    // The second argument is always passed as an empty string here.
                    viewModel.getPricePlan(input,"")
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.cleanInputEvent.observe(this, androidx.lifecycle.Observer {
            binding.inputEdtSno.setText("")
        })
        viewModel.netPricePlanEvent.observe(this, androidx.lifecycle.Observer {
            // maxBc is shown with a percent sign appended, so a maxBc of 20 reads "20%".
            if (it.code == 1){
                DialogUtil.getInstance().showConfirmDialog(this,
                        getString(R.string.QrScan_Page_LowPower),
                        getString(R.string.OrScan_Alert_LowPower,"${it.maxBc}%"),
                        {
                            // The code is read from snoObField when the user confirms, not when
                            // the reply arrived.
                            startActivity<RentPlanActivity>("paramsJson" to Gson().toJson(it),
                                    "code" to viewModel.snoObField.get())
                        },{
                            // Declining clears the input so a new code can be typed.
                            binding.inputEdtSno.setText("")
                        },getString(R.string.QrScan_Page_NotNow),true,
                        getString(R.string.Public_Page_Yes),true)
            }else{
                // When the code is not 1 and billing is null, nothing happens.
                if (it.billing != null){
                    startActivity<RentPlanActivity>("paramsJson" to Gson().toJson(it),
                            "code" to viewModel.snoObField.get())
                }
            }

        })
    }


    override fun onPause() {
        super.onPause()
        // The soft keyboard is hidden whenever the page pauses, for example when RentPlanActivity
        // opens over it.
        hideInputKeyboard(binding.inputEdtSno)
    }

}
