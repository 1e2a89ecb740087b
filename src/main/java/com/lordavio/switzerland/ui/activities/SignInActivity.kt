/*
 * Runs the sign-in flow in one container by stacking login, OTP, country-picker and phone-binding
 * fragments, then finding them again by the tag strings in mTags. The login fragment is added
 * first. The other fragments are added on top when the ToOTPListener callbacks fire or sticky
 * RxBus events arrive, and they are removed when close events arrive. An integer action travels
 * with each screen: 1 routes returns and results to the login fragment, and any other value routes
 * them to the bind-phone fragment. Country choices come back through onCodeResult, and activity
 * results are forwarded to the login fragment.
 */
package com.lordavio.switzerland.ui.activities

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivitySignInBinding
import com.lordavio.switzerland.ui.adapter.callback.CountryCodeListener
import com.lordavio.switzerland.ui.adapter.callback.ToOTPListener
import com.lordavio.switzerland.ui.fragment.BindPhoneFragment
import com.lordavio.switzerland.ui.fragment.CountryFragment
import com.lordavio.switzerland.ui.fragment.LoginFragment
import com.lordavio.switzerland.ui.fragment.OTPInputFragment
import com.lordavio.switzerland.ui.viewmodel.SignInViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.gyf.immersionbar.ImmersionBar
import com.jalnolio.library_common.bus.event.EventCode

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SignInActivity : BaseActivity<ActivitySignInBinding, SignInViewModel>(),
    ToOTPListener,
    CountryCodeListener {
    /**
     * Index meaning is fixed (0 login, 1 OTP, 2 country, 3 bind), and every lookup indexes this
     * array, so reordering it changes every lookup.
     */
    private val mTags = arrayOf("Login", "OTP", "Country", "Bind")

    override fun initVariableId(): Int? {
        return 5
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_sign_in
    }

    override fun initData() {
        super.initData()
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(false)
                .init()
        // The login fragment is added once under mTags[0], and later handlers cast that lookup to
        // LoginFragment, which fails if the fragment is absent.
        supportFragmentManager
                .beginTransaction()
                .add(R.id.signin_container, LoginFragment.newInstance(this), mTags[0])
                .commit()
    }

    override fun onDestroy() {
        // The keyboard is hidden before the base class tears the activity down.
        hideSoftKeyboard(this)
        super.onDestroy()
    }

    /**
     * The screen is added on top, not replacing the one below, so the earlier fragment stays
     * registered under its tag. The action is kept by the OTP screen and returned in the close
     * event.
     */
    private fun showOTPFragment(action: Int, json: String) {
        supportFragmentManager
                .beginTransaction()
                .add(R.id.signin_container,
                    OTPInputFragment.newInstance(action, json),
                    mTags[1])
                .commit()
    }

    // Removes the OTP screen and brings back the login (action 1) or bind-phone screen
    private fun removeOTPFragment(action: Int) {
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag(mTags[1])
        if (fragment != null) {
            supportFragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commit()
        }
        // Any action other than 1, for example 2, takes the bind-phone branch. That branch needs a
        // fragment added by showBindFragment under mTags[3], or the cast fails.
        if (action == 1) {
            val loginFragment: LoginFragment = supportFragmentManager.findFragmentByTag(mTags[0]) as LoginFragment
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.signin_container, loginFragment)
                    .commit()
        } else {
            val bindFragment: BindPhoneFragment = supportFragmentManager.findFragmentByTag(mTags[3]) as BindPhoneFragment
            supportFragmentManager
                    .beginTransaction()
                    .show(bindFragment)
                    .commit()
        }
    }

    /**
     * This activity is passed as the CountryCodeListener, so the picked code comes back through
     * onCodeResult with the same actionType.
     */
    private fun showCountryFragment(actionType: Int) {
        supportFragmentManager
                .beginTransaction()
                .add(R.id.signin_container, CountryFragment.newInstance(actionType, this), mTags[2])
                .commit()
    }

    /**
     * Works like removeOTPFragment but for the country picker under mTags[2], with the same rule
     * for action 1 and every other value.
     */
    private fun removeCountryFragment(action: Int) {
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag(mTags[2])
        if (fragment != null) {
            supportFragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commit()
        }
        if (action == 1) {
            val loginFragment: LoginFragment = supportFragmentManager.findFragmentByTag(mTags[0]) as LoginFragment
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.signin_container, loginFragment)
                    .commit()
        } else {
            val bindFragment: BindPhoneFragment = supportFragmentManager.findFragmentByTag(mTags[3]) as BindPhoneFragment
            supportFragmentManager
                    .beginTransaction()
                    .show(bindFragment)
                    .commit()
        }
    }

    /**
     * The bind screen also stacks on top and gets this activity as its listener, so it can open
     * the OTP screen with its own action.
     */
    private fun showBindFragment(json: String) {
        supportFragmentManager
                .beginTransaction()
                .add(R.id.signin_container,
                    BindPhoneFragment.newInstance(json, this),
                    mTags[3])
                .commit()
    }

    /**
     * Unlike the other removals, this one takes no action and always returns to the login
     * fragment.
     */
    fun removeBindFragment() {
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag(mTags[3])
        if (fragment != null) {
            supportFragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commit()
        }
        val loginFragment: LoginFragment = supportFragmentManager.findFragmentByTag(mTags[0]) as LoginFragment
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.signin_container, loginFragment)
                .commit()
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // The sticky stream also delivers an event posted before this subscription. Observing on
        // the main thread keeps the fragment transactions on the UI thread.
        val disposable: Disposable = RxBus.getDefault()
                .toObservableSticky(BaseEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<BaseEvent<*>> {
                    override fun accept(event: BaseEvent<*>) {
                        // Other event codes are ignored. Each handled code expects an Int payload,
                        // and the cast throws otherwise.
                        when (event.eventCode) {
                            // Closing the OTP screen, opening and closing the country picker; the
                            // payload is the action that chooses which screen comes back.
                            EventCode.EVENT_CLOSE_OTP_FRAG -> {
                                removeOTPFragment(event.data as Int)
                            }
                            EventCode.EVENT_SHOW_CODE_FRAG -> {
                                showCountryFragment(event.data as Int)
                            }
                            EventCode.EVENT_CLOSE_CODE_FRAG -> {
                                removeCountryFragment(event.data as Int)
                            }
                        }
                    }
                })
        // The subscription is handed to the base class rather than kept in a field here.
        addDisposable(disposable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the login fragment, whatever the requestCode is.
        val fragment: LoginFragment = supportFragmentManager.findFragmentByTag(mTags[0]) as LoginFragment
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The action chosen when the picker opened decides the receiver: 1 updates the login fragment,
     * and any other value updates the bind-phone fragment.
     */
    override fun onCodeResult(action: Int, id: Int, code: String) {
        if (action == 1) {
            val fragment: LoginFragment = supportFragmentManager.findFragmentByTag(mTags[0]) as LoginFragment
            fragment.setCountryCode(id, code)
        } else {
            val fragment: BindPhoneFragment = supportFragmentManager.findFragmentByTag(mTags[3]) as BindPhoneFragment
            fragment.setCountryCode(id, code)
        }
    }

    // ToOTPListener
    override fun onOtpAction(action: Int, json: String) {
        showOTPFragment(action, json)
    }

    override fun onBindPhoneAction(json: String) {
        showBindFragment(json)
    }
}
