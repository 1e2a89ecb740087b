/*
 * Runs the one-time-code entry screen for a phone number carried as a LoginReq JSON in the
 * fragment arguments. newInstance packs the action type and JSON into a Bundle. initData decodes
 * them into the view model, shows the masked number and starts the view model's timeCount and
 * downCount. timeCountEvent then drives the resend button, and reSetInputFiled clears the typed
 * code. onPause hides the keyboard and calls saveTime, while onResume brings the keyboard back on
 * the code field.
 */
package com.lordavio.switzerland.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.FragmentOtpBinding
import com.lordavio.switzerland.entities.LoginReq
import com.lordavio.switzerland.ui.viewmodel.FragOtpModel
import com.jalnolio.library_common.base.BaseFragment
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.jalnolio.library_common.utils.StrUtil
import com.google.gson.Gson
import com.jalnolio.library_common.bus.event.EventCode

class OTPInputFragment : BaseFragment<FragmentOtpBinding?, FragOtpModel?>() {
    private var countryCode: String? = null
    private var phone: String? = null

    override fun initVariableId(): Int {
        return 5
    }

    override fun initData() {
        super.initData()
        var bundle = arguments
        if (bundle != null) {
            viewModel!!.actionType = bundle.getInt("type")
            // With no stored JSON, "{}" gives a LoginReq whose fields are not set from any JSON
            // value.
            var paramsJson = bundle.getString("paramsJson") ?: "{}"
            var loginReq = Gson().fromJson(paramsJson, LoginReq::class.java)
            viewModel!!.loginReq = loginReq
            countryCode = loginReq.code
            phone = loginReq.phone
            // With code "41", the label reads "+41 " followed by whatever StrUtil.hidePhone
            // returns for the number.
            binding!!.tvPhone.text = "+" + countryCode + " " + StrUtil.hidePhone(phone)
        }
        viewModel!!.timeCount()
        viewModel!!.downCount()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel!!.reSetInputFiled.observe(viewLifecycleOwner, Observer {
            binding!!.verificationCode.clearCode()
        })
        viewModel!!.timeCountEvent.observe(viewLifecycleOwner, Observer {
            // -1 marks the end of the countdown; any other value is the seconds left and keeps the
            // button disabled.
            if (it == -1L) {
                binding!!.btSendOTP.isEnabled = true
                binding!!.btSendOTP.text = getString(R.string.OTP_Page_Resend)
            } else {
                var second = it.toString()
                // Single digits are zero-padded, so 7 shows as "07" while 42 stays "42".
                if (second.length == 1) {
                    second = "0$it"
                }
                binding!!.btSendOTP.isEnabled = false
                binding!!.btSendOTP.text = String.format(getString(R.string.OTP_Page_ResendIn), second)
            }
        })
    }


    override fun initClickEvent() {
        super.initClickEvent()
        binding!!.ivBack.setOnClickListener {
            RxBus.getDefault().post(BaseEvent(EventCode.EVENT_CLOSE_OTP_FRAG, viewModel!!.actionType))
        }
        binding!!.btSendOTP.setOnClickListener {
            // If the arguments were missing, both values are still null and empty strings are sent
            // instead.
            viewModel!!.getCode(countryCode.orEmpty(), phone.orEmpty())
        }
    }

    override fun onResume() {
        super.onResume()
        showKeyBoard(binding!!.verificationCode.getmEditText())
    }

    override fun onPause() {
        super.onPause()
        hideSoftInput(binding!!.verificationCode.applicationWindowToken)
        binding!!.verificationCode.getmEditText().clearFocus()
        // Called on every pause, after the keyboard is hidden and the code field loses focus.
        viewModel!!.saveTime()
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_otp
    }

    companion object {

        fun newInstance(action: Int, json: String): OTPInputFragment {
            val createFragment = OTPInputFragment()
            val bundle = Bundle()
            bundle.putInt("type", action)
            bundle.putString("paramsJson", json)
            createFragment.arguments = bundle
            return createFragment;
        }
    }

}
