package com.lordavio.switzerland.ui.adapter.callback

/**
 * Reports a code entered for a country; action selects which flow handles it.
 */
interface CountryCodeListener {
    /**
     * @param action 1-校验验证码 动作回调，2-改绑手机号码 动作回调
     */
    fun onCodeResult(action: Int, id: Int, code: String)
}
