/*
 * Shows the splash layout and, after a fixed delay, opens the sign-in screen when no token is
 * stored, or the main screen otherwise.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Bundle
import android.os.Handler

import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivitySplashBinding
import com.lordavio.switzerland.ui.viewmodel.SplashViewModel
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.utils.StrUtil

import org.jetbrains.anko.startActivity

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {

    override fun initVariableId(): Int? {
        return 5
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_splash
    }

    override fun initData() {
        super.initData()
        // After 1200 ms the token check runs, and an empty token leads to sign-in. Finishing the
        // splash afterwards keeps the back button from returning to it.
        Handler().postDelayed({
            if (StrUtil.isEmpty(DataManager.getInstance().token)) {
                startActivity<SignInActivity>()
            } else {
                startActivity<MainActivity>()
            }
            finish()
        }, 1200L)
    }
}
