/*
 * Callback handing JSON on to the OTP step by action code, or to phone binding.
 */
package com.lordavio.switzerland.ui.adapter.callback

interface ToOTPListener {
    /**
     * @param action 1-邮箱注册的分支回调,2-绑定手机号码的分支回调
     */
    fun onOtpAction(action: Int, json: String)

    fun onBindPhoneAction(json:String)
}
