/*
 * Sign-in step that binds a phone number to a request passed in as JSON. newInstance decodes the
 * request and stores the listener. The screen shows a country code label and posts an RxBus event
 * to ask for a code picker. The Next button follows the view model's enable state and needs the
 * agreement box ticked. It then copies the country id, code and phone into the request and asks
 * the view model for an OTP. In the callback it hands the request on as JSON with action 2.
 */
package com.lordavio.switzerland.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.FragmentBindPhoneBinding
import com.lordavio.switzerland.entities.LoginReq
import com.lordavio.switzerland.ui.activities.SignInActivity
import com.lordavio.switzerland.ui.adapter.callback.ToOTPListener
import com.lordavio.switzerland.ui.viewmodel.FragBindPhoneModel
import com.jalnolio.library_common.base.BaseFragment
import com.jalnolio.library_common.base.web.WebviewActivity
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.dialog.DialogUtil
import com.google.gson.Gson
import com.jalnolio.library_common.bus.event.EventCode
import org.jetbrains.anko.startActivity

class BindPhoneFragment : BaseFragment<FragmentBindPhoneBinding,FragBindPhoneModel>(){

    /**
     * Decoded in newInstance and filled in by checkAndGetOTP; if it was never set, the ?. updates
     * do nothing.
     */
    private  var  bindReq : LoginReq?= null
    /**
     * Receives the OTP hand-off; set only through newInstance.
     */
    private var listener: ToOTPListener? = null;

    /**
     * Dialing code kept without the plus sign; setCountryCode updates it, the id below and the
     * label together.
     */
    var countryCode = "41"
    var countryId = 213

    companion object {
        fun newInstance(json: String,callback: ToOTPListener): BindPhoneFragment {
            val fragment = BindPhoneFragment()
            fragment.listener = callback
            fragment.bindReq = Gson().fromJson(json,LoginReq::class.java)
            return fragment
        }
    }

    override fun initContentView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): Int {
        return R.layout.fragment_bind_phone
    }

    override fun initVariableId() = 5

    override fun initData() {
        super.initData()
        // Applies the defaults so the label reads "+41" before any code is chosen.
        setCountryCode(countryId,countryCode)

        binding.tvCountryCode.setThrottleListener {
            // Only posts the event; this fragment never opens the picker itself.
            RxBus.getDefault().post(BaseEvent(EventCode.EVENT_SHOW_CODE_FRAG, 2));
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.enableBtEvent.observe(viewLifecycleOwner, Observer { bt ->
            binding.btNext.isEnabled = bt
        })
    }

    override fun initClickEvent() {
        super.initClickEvent()

        binding.btNext.setOnClickListener {
            // An OTP is requested only with the agreement ticked; otherwise the dialog offers to
            // tick it.
            if (!binding.cbAgreement.isChecked) {
                activity?.let { it1 ->
                    DialogUtil.getInstance().showConfirmDialog(it1, getString(R.string.Public_Page_Notice), getString(R.string.Login_Alert_Agree), {
                        binding.cbAgreement.isChecked = true
                        clearSoft()
                        // Focus and the keyboard are cleared again 20 ms later, on the thread
                        // running this click handler.
                        Handler().postDelayed(Runnable {
                            clearSoft()
                        }, 20)
                        checkAndGetOTP()
                    }, {
                        // Declining only hides the keyboard: the box stays unticked and no OTP is
                        // requested.
                        clearSoft()
                        Handler().postDelayed(Runnable {
                            clearSoft()
                        }, 20)
                    })
                }
            } else {
                clearSoft()
                checkAndGetOTP()
            }
        }

        binding.tvPrivatePolicy.setOnClickListener {
            activity?.let { it1 ->
                it1.startActivity<WebviewActivity>(
                    "Url" to "http://provider.example/pages/#/privacy-policy",
                    "TitleStr" to  getString(R.string.Login_Page_Private_Policy)
                )
            }
        }
        binding.tvTermUse.setOnClickListener {
            activity?.let { it1 ->
                it1.startActivity<WebviewActivity>(
                    "Url" to "http://provider.example/pages/#/term-of-use",
                    "TitleStr" to  getString(R.string.Login_Page_Term_use)
                )
            }
        }
        // The host must be a SignInActivity, or this cast throws.
        binding.tvSkip.setOnClickListener { (activity as SignInActivity).removeBindFragment() }
    }

    fun clearSoft(){
        binding.edtPhone.clearFocus()
        hideSoftInput(binding.edtPhone.windowToken)
    }

    fun setCountryCode(id: Int, code: String) {
        countryCode = code
        countryId = id
        // For example, ("41", 213) shows "+41".
        binding.tvCountryCode.text = "+" + countryCode
    }

    private fun checkAndGetOTP() {
        // The code is read back from the label, not from the countryCode field.
        val countryCode = binding.tvCountryCode.text.toString().trim()
        val phone = binding.edtPhone.text.toString().trim()
        bindReq?.countryId = countryId
        // "+41" gives lastIndexOf 0, so substring(1) yields "41"; text without a plus gives -1, so
        // the whole text is kept.
        bindReq?.code = countryCode.substring(countryCode.lastIndexOf("+") + 1)
        bindReq?.phone = phone
        // The view model gets the label text with its plus, such as "+41", and getOTPCode decides
        // when to run the lambda.
        viewModel.getOTPCode(countryCode, phone) {
            Handler().postDelayed(Runnable {
                // Sends action 2 and the updated request as JSON after a 100 ms delay.
                listener?.onOtpAction(2, Gson().toJson(bindReq))
            }, 100)
        }
    }
}
