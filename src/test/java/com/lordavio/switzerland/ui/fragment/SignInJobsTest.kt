package com.lordavio.switzerland.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.lordavio.switzerland.AppTestBase
import com.lordavio.switzerland.R
import com.lordavio.switzerland.ui.activities.MainActivity
import com.lordavio.switzerland.ui.activities.SignInActivity
import com.lordavio.switzerland.ui.activities.LoginActivity
import com.lordavio.switzerland.ui.activities.LoginOtpActivity
import com.lordavio.switzerland.ui.activities.CountryCodeActivity
import com.lordavio.switzerland.utils.DataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import java.time.Duration

/** Signing in through SignInActivity's fragments against the API server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest : AppTestBase() {

    /** waitFor that also lets the app's short delays (Handler.postDelayed) run. */
    private fun until(what: String, done: () -> Boolean) = waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }
    private fun SignInActivity.frag(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed }
    private fun Fragment.view(id: Int): View = requireView().findViewById(id)

    /** Types the phone on the Login (or Bind) screen, ticks the agreement and asks for a code. */
    private fun askCode(a: SignInActivity, tag: String, phone: String) {
        until(tag) { a.frag(tag) != null }
        val f = a.frag(tag)!!
        (f.view(if (tag == "Bind") R.id.edt_phone else R.id.et_phone) as EditText).setText(phone)
        until("button state") { f.view(R.id.bt_next).isEnabled == phone.length >= 5 }
        (f.view(R.id.cb_agreement) as android.widget.CheckBox).isChecked = true
        f.view(R.id.bt_next).performClick()
    }

    private fun typeCode(a: SignInActivity, code: String) {
        until("OTP screen") { a.frag("OTP") != null }
        (a.frag("OTP")!!.view(R.id.verification_code) as com.jalnolio.library_common.utils.vciv.VerificationCodeInputView)
            .getmEditText().setText(code)
    }

    private fun landsOnMain(phone: String) {
        until("home screen") { nextScreen()?.component?.className == MainActivity::class.java.name }
        assertEquals(phone, DataManager.instance.user!!.phone)
        assertTrue(DataManager.instance.token.isNotEmpty())
    }

    @Test
    fun phoneAndCodeSignInReachesHome() {
        val a = open<SignInActivity>()
        askCode(a, "Login", "791110001")
        typeCode(a, ApiServer.OTP)
        landsOnMain("791110001")
    }

    @Test
    fun countryCodeChoiceIsUsed() {
        val a = open<SignInActivity>()
        until("login") { a.frag("Login") != null }
        a.frag("Login")!!.view(R.id.tv_countryCode).performClick()
        until("country list") { (a.frag("Country")?.view(R.id.code_rcv_list) as RecyclerView?)?.adapter?.itemCount ?: 0 > 1 }
        val list = a.frag("Country")!!.view(R.id.code_rcv_list) as RecyclerView
        val de = (0 until list.adapter!!.itemCount).first { (list.adapter as com.lordavio.switzerland.ui.adapter.PhoneCodeAdapter).getItem(it).toString().startsWith("Germany") }
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(de)!!.itemView.performClick()
        until("login again") { a.frag("Login") != null && a.frag("Country") == null }
        assertEquals("+49", (a.frag("Login")!!.view(R.id.tv_countryCode) as TextView).text.toString())
        askCode(a, "Login", "15110002")
        typeCode(a, ApiServer.OTP)
        landsOnMain("15110002")
        assertEquals("49", DataManager.instance.countryCode.code)
    }

    @Test
    fun wrongCodeAndEmptyPhoneStay() {
        val a = open<SignInActivity>()
        askCode(a, "Login", "")
        until("message") { ShadowToast.getTextOfLatestToast() != null }
        println("EMPTY TOAST ${ShadowToast.getTextOfLatestToast()}")
        askCode(a, "Login", "791110003")
        typeCode(a, "9999")
        until("message") { ShadowToast.getTextOfLatestToast() == "The verification code is wrong" }
        assertEquals(null, nextScreen())
        assertTrue(DataManager.instance.token.isEmpty())
    }

    @Test
    fun activityForms() {
        val login = open<LoginActivity>()
        login.findViewById<View>(R.id.tv_countryCode).performClick()
        val pick = shadowOf(login).peekNextStartedActivityForResult()
        println("PICK ${pick?.intent} ${pick?.requestCode}")
        val country = open<CountryCodeActivity>(nextScreen()!!)
        until("country list") { country.findViewById<RecyclerView>(R.id.code_rcv_list).adapter!!.itemCount > 1 }
        val list = country.findViewById<RecyclerView>(R.id.code_rcv_list)
        val de = (0 until list.adapter!!.itemCount).first { (list.adapter as com.lordavio.switzerland.ui.adapter.PhoneCodeAdapter).getItem(it).toString().startsWith("Germany") }
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(de)!!.itemView.performClick()
        println("RESULT ${shadowOf(country).resultCode} ${shadowOf(country).resultIntent?.extras}")
        shadowOf(login).receiveResult(pick.intent, shadowOf(country).resultCode, shadowOf(country).resultIntent)
        println("CODE ${login.findViewById<TextView>(R.id.tv_countryCode).text}")
        login.findViewById<EditText>(R.id.et_phone).setText("15110009")
        login.findViewById<android.widget.CheckBox>(R.id.cb_agreement).isChecked = true
        until("enabled") { login.findViewById<View>(R.id.bt_next).isEnabled }
        login.findViewById<View>(R.id.bt_next).performClick()
        var otp: Intent? = null
        until("otp") { nextScreen()?.also { otp = it } != null }
        println("OTP ${otp} ${otp!!.extras}")
        val o = open<LoginOtpActivity>(otp!!)
        println("PHONE ${o.findViewById<TextView>(R.id.tv_phone).text}")
        o.findViewById<com.jalnolio.library_common.utils.vciv.VerificationCodeInputView>(R.id.verification_code).getmEditText().setText(ApiServer.OTP)
        landsOnMain("15110009")
        println("CC ${DataManager.instance.countryCode}")
    }

    @Test
    fun social() {
        val a = open<SignInActivity>()
        until("login") { a.frag("Login") != null }
        a.frag("Login")!!.view(R.id.bt_facebook).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        println("FB next=${nextScreen()} toast=${ShadowToast.getTextOfLatestToast()}")
        a.frag("Login")!!.view(R.id.bt_google).performClick()
        val g = shadowOf(a).peekNextStartedActivityForResult()
        println("G next=${g?.intent} ${g?.requestCode}")
        shadowOf(a).receiveResult(g.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", com.google.android.gms.auth.api.signin.GoogleSignInAccount.createDefault()))
        askCode(a, "Bind", "791110005")
        typeCode(a, ApiServer.OTP)
        landsOnMain("791110005")
        println("USER ${DataManager.instance.user}")
    }
}
