/*
 * Shows the outcome of a payment described by the PaymentRes passed under "page_success_bean". A
 * success value of 1 shows the success icon and text, the amount and the confirm button; any other
 * case shows the failure section, whose retry text relaunches the intent carried in the bean. Both
 * the confirm and the later button post EVENT_CANCLE_PAYCORE on RxBus and then open MainActivity,
 * but confirm first goes through the view model's payPrompt. The back key is swallowed.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import android.view.KeyEvent
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityPayResultBinding
import com.lordavio.switzerland.entities.PaymentRes
import com.lordavio.switzerland.ex.isVisible
import com.lordavio.switzerland.ex.round
import com.lordavio.switzerland.ui.viewmodel.PayResultViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.jalnolio.library_common.bus.event.EventCode
import com.jalnolio.library_common.ex.setThrottleListener
import org.jetbrains.anko.startActivity

class PayResultActivity : BaseActivity<ActivityPayResultBinding, PayResultViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pay_result
    }

    override fun initVariableId(): Int? {
        return 5
    }

    override fun initData() {
        super.initData()
        val bean = intent.getParcelableExtra<PaymentRes>("page_success_bean")
        // A missing bean counts as failure, as does any success value other than 1.
        val pageSuccess = bean?.success == 1
        // Without a bean, isAutoPay falls back to 0 and orderNo stays null.
        viewModel.isAutoPay = bean?.isAutoPay ?: 0
        viewModel.orderNo = bean?.orderNo
        binding.headbar.initTitle(this, "", false)
        binding.ivResult.setImageResource(if (pageSuccess) R.mipmap.ic_pay_success else R.mipmap.ic_pay_failed)
        binding.tvResult.text = if (pageSuccess) getString(R.string.PayResult_Pay_Success) else getString(R.string.PayResult_Pay_failed)
        binding.llPayment.isVisible(pageSuccess)
        binding.tvAmount.text = bean?.amount?.round()
        binding.llFailed.isVisible(!pageSuccess)
        binding.btConfirm.isVisible(pageSuccess)
        if (pageSuccess && bean != null) {
            bean.failedReason?.let { toastShow(it) }
        }
        binding.tvTry.setThrottleListener {
            // Retry does nothing when the bean or its intent is null.
            bean?.intent?.let { startActivity(it) }
        }
    }

    override fun initClickEvent() {
        super.initClickEvent()
        binding.btConfirm.setThrottleListener {
            // The event and navigation run only inside the callback given to payPrompt, so whether
            // and when they happen is up to the view model.
            viewModel.payPrompt {
                RxBus.getDefault().post(BaseEvent<Any>(EventCode.EVENT_CANCLE_PAYCORE))
                startActivity<MainActivity>()
            }
        }
        binding.tvLater.setThrottleListener {
            // Same event and navigation as the confirm path, but without payPrompt.
            RxBus.getDefault().post(BaseEvent<Any>(EventCode.EVENT_CANCLE_PAYCORE))
            startActivity<MainActivity>()
        }
    }

    // The back key is swallowed; the page is left through its buttons.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

}
