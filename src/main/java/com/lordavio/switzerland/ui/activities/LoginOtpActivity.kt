/*
 * Reads the LoginReq JSON passed by LoginActivity, shares it with the view model, shows the masked
 * phone and starts the view model's countdown. Values from timeCountEvent drive the resend button:
 * -1 turns it into an enabled Resend, and any other value disables it and shows the remaining
 * count. Resend requests reuse the code and phone from that same LoginReq. Closing the screen
 * saves the countdown time through the view model.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import androidx.lifecycle.Observer
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityLoginOtpBinding
import com.lordavio.switzerland.entities.LoginReq
import com.lordavio.switzerland.ui.viewmodel.LoginOtpViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.utils.StrUtil
import com.google.gson.Gson

/**
 * 验证code登录
 */
class LoginOtpActivity : BaseActivity<ActivityLoginOtpBinding, LoginOtpViewModel>() {

    private var loginReq: LoginReq? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login_otp
    }

    override fun initVariableId(): Int? {
        return 5
    }


    override fun initData() {

        super.initData()

        // A missing extra falls back to "{}", so Gson parses an empty object instead of receiving
        // null.
        var paramsJson = intent.getStringExtra("paramsJson") ?: "{}"
        loginReq = Gson().fromJson<LoginReq>(paramsJson, LoginReq::class.java)

        viewModel.loginReq = loginReq

        softKeyBordDeal(binding.verificationCode.getmEditText())
        binding.tvPhone.text = "+${loginReq?.code} ${StrUtil.hidePhone(loginReq?.phone)}"
        viewModel.timeCount()
        viewModel.downCount()

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.reSetInputFiled.observe(this, Observer {
            //重置CodeInputLayout
            binding.verificationCode.clearCode()
        })

        viewModel.timeCountEvent.observe(this, Observer {
            var time: String?
            if (it != null && it == -1L) {
                binding.btSendOTP.isEnabled = true
                binding.btSendOTP.text = getString(R.string.OTP_Page_Resend)
            } else {
                // Single-digit counts are zero-padded, e.g. 7 becomes "07" while 12 stays "12".
                if (it.toString().length == 1) {
                    time = "0$it"
                } else {
                    time = it.toString()
                }

                binding.btSendOTP.isEnabled = false

                binding.btSendOTP.text = String.format(getString(R.string.OTP_Page_ResendIn), time)
            }

        })
    }


    override fun initClickEvent() {
        super.initClickEvent()
        binding.apply {
            btSendOTP.setOnClickListener {
                // Missing code or phone fields are sent as empty strings rather than null.
                viewModel.getCode(loginReq?.code ?: "", loginReq?.phone?:"")
            }
        }
    }

    override fun finish() {
        super.finish()
        viewModel.saveTime()
        hideSoftInput(binding.verificationCode.getmEditText().windowToken)
    }

}
