/*
 * Collects a country dialing code and phone number, asks the view model for an OTP, then opens
 * LoginOtpActivity with a LoginReq serialized to JSON under "paramsJson". The country code and id
 * start from DataManager's stored value and are replaced by whatever CountryCodeActivity returns.
 * The tvCountryCode label text is what checkAndGetOTP parses later, so the label and countryId
 * have to be updated together. The Next button's enabled state comes only from enableStateLive,
 * which initData seeds and initViewObservable observes.
 */
package com.lordavio.switzerland.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Observer
import com.lordavio.switzerland.R
import com.lordavio.switzerland.entities.LoginReq
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.utils.LogUtils
import com.jalnolio.library_common.utils.StrUtil
import com.jalnolio.library_common.utils.dialog.DialogUtil
import com.lordavio.switzerland.databinding.ActivityLoginBinding
import com.lordavio.switzerland.ui.viewmodel.LoginViewModel
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.Gson
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

//登录-注册
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {

    val REQUEST_CODE = 17
    val SIGN_GOOGLE = 18
    val SIGN_FACEBOOK = 20

    var countryCode: String? = null
    var countryId: Int = 0

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login
    }

    override fun initVariableId(): Int? {
        return 5
    }


    override fun initData() {
        super.initData()

        //状态栏沉浸
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).keyboardEnable(false).init()
        countryCode = DataManager.getInstance().countryCode.code
        countryId = DataManager.getInstance().countryCode.id
        binding.tvCountryCode.text = "+$countryCode"


        // A saved login phone prefills the input and enables Next; with no saved phone, Next
        // starts disabled.
        if (!StrUtil.isEmpty(DataManager.getInstance().loginPhone)) {
            viewModel.phoneObserField.set(DataManager.getInstance().loginPhone)
            viewModel.enableStateLive.value = true

        } else {
            viewModel.enableStateLive.value = false

        }

        binding.tvCountryCode.setOnClickListener {
            //选择国家代码
            startActivityForResult<CountryCodeActivity>(REQUEST_CODE)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // CountryCodeActivity returns "id" and "code" extras; both fields and the label are
        // refreshed so the next OTP request uses the chosen country.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            countryId = data?.getIntExtra("id", 0)!!
            countryCode = data?.getStringExtra("code")
            binding.tvCountryCode.text = "+$countryCode"
            LogUtils.i("result:$countryId,$countryCode")
        }
    }


    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.enableStateLive.observe(this, Observer {
            binding.btNext.isEnabled = it
        })
    }

    override fun initClickEvent() {
        super.initClickEvent()
        binding.apply {
            btNext.setOnClickListener {
                // With the agreement unchecked, a confirm dialog appears. Confirming ticks the box
                // and continues to the OTP request, while cancelling only clears focus and the
                // keyboard.
                if (!cbAgreement.isChecked) {
                    DialogUtil.getInstance().showConfirmDialog(
                            this@LoginActivity,
                            getString(R.string.Public_Page_Notice),
                            getString(R.string.Login_Alert_Agree),
                            {
                                binding.cbAgreement.isChecked = true
                                clearSoft()
                                // clearSoft runs once immediately and again after a 2 ms delay.
                                Handler().postDelayed({
                                    clearSoft()
                                }, 2)

                                checkAndGetOTP()
                            },
                            {
                                clearSoft()
                                Handler().postDelayed({
                                    clearSoft()
                                }, 2)
                            }
                    )

                } else {
                    clearSoft()
                    checkAndGetOTP()
                }
            }

            btFacebook.setOnClickListener {
                checkFacebook()
            }
            btGoogle.setOnClickListener {
                checkGoogle()
            }
        }

    }

    /**
     * Dropping focus from the phone field before hiding the keyboard keeps the field from holding
     * focus afterwards.
     */
    fun clearSoft() {
        binding.etPhone.clearFocus()
        hideSoftInput(binding.etPhone.windowToken)
    }

    /**
     * 获取验证码
     */
    fun checkAndGetOTP() {

        var code = binding.tvCountryCode.text.toString().trim()
        var phone = binding.etPhone.text.toString().trim()
        // The "+" prefix is stripped for the request, e.g. "+41" has lastIndexOf 0, so
        // substring(1) gives "41". Text with no "+" gives -1 and is kept whole. getOTPCode below
        // still receives the label text with its "+".
        var req = LoginReq(code.substring(code.lastIndexOf("+") + 1), countryId, phone, null, null, null, 0, 1)
        viewModel.getOTPCode(code, phone) {
            //考虑到软键盘显示及干扰，延时页面跳转 100ms
            Handler().postDelayed({
                startActivity<LoginOtpActivity>("paramsJson" to Gson().toJson(req))
            }, 100)
        }

    }


    private fun checkGoogle() {
    }

    private fun checkFacebook() {
    }


}
