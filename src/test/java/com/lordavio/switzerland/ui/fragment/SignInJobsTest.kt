/*
 * Drives sign-in by phone code, country choice, Facebook and Google against the ApiServer, whose
 * code for every phone is ApiServer.OTP. Each test checks that the home screen opens with the
 * signed-in user and a token saved in DataManager. The sign-in activity's screens are fragments
 * found by tag (Login, OTP, Country, Bind) and used only once they are resumed. The helpers wait
 * for them while letting delayed posts run. Screens that are activities are started by hand from
 * the intent the app asked for, and their results are fed back to it.
 */
package com.lordavio.switzerland.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.jalnolio.library_common.utils.vciv.VerificationCodeInputView
import com.lordavio.switzerland.AppTestBase
import com.lordavio.switzerland.R
import com.lordavio.switzerland.ui.activities.CountryCodeActivity
import com.lordavio.switzerland.ui.activities.LoginActivity
import com.lordavio.switzerland.ui.activities.LoginOtpActivity
import com.lordavio.switzerland.ui.activities.MainActivity
import com.lordavio.switzerland.ui.activities.SignInActivity
import com.lordavio.switzerland.ui.adapter.PhoneCodeAdapter
import com.lordavio.switzerland.utils.DataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Signing in through the sign-in screens (fragments and activity forms) against the API server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest : AppTestBase() {

    /** waitFor that also lets the app's short delays (Handler.postDelayed) run. */
    private fun until(what: String, done: () -> Boolean) =
        waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /**
     * A fragment that is added but not resumed yet, or is leaving, counts as absent, so a test
     * never touches a screen that is still coming or going.
     */
    private fun SignInActivity.frag(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed }
    private fun SignInActivity.root(tag: String): View {
        until(tag) { frag(tag) != null }
        return frag(tag)!!.requireView()
    }
    private fun <V : View> SignInActivity.view(tag: String, id: Int): V = root(tag).findViewById(id)

    /** Types the phone on the screen [root] (Login, Bind or LoginActivity), ticks the agreement and asks for a code. */
    private fun askCode(root: View, phone: String) {
        // The id of the phone field differs between screens; whichever field exists is used.
        root.findViewById<EditText>(if (root.findViewById<View>(R.id.edt_phone) != null) R.id.edt_phone else R.id.et_phone).setText(phone)
        root.findViewById<CheckBox>(R.id.cb_agreement).isChecked = true
        val next = root.findViewById<View>(R.id.bt_next)
        // The button may not be on right after typing, so the click waits for it.
        until("Next enabled") { next.isEnabled }
        next.performClick()
    }

    /**
     * The inner EditText of the code view; setting its text is what submits the code in these
     * tests.
     */
    private fun codeInput(root: View) = root.findViewById<VerificationCodeInputView>(R.id.verification_code).getmEditText()

    /** Taps the country [name] in a code list once it is loaded. */
    private fun pick(list: RecyclerView, name: String) {
        // Waits for the countries to load. A row's text begins with the country name and a +,
        // which keeps the match exact.
        until("country list") { list.adapter!!.itemCount > 1 }
        val i = (0 until list.adapter!!.itemCount).first { (list.adapter as PhoneCodeAdapter).getItem(it).toString().startsWith("$name+") }
        list.row(i).performClick()
    }

    private fun landsOnMain(phone: String) {
        // nextScreen is checked again on each round until the home activity has started.
        until("home screen") { nextScreen()?.component?.className == MainActivity::class.java.name }
        assertEquals(phone, DataManager.instance.user!!.phone)
        assertTrue(DataManager.instance.token.isNotEmpty())
    }

    @Test
    fun phoneAndCodeSignInReachesHome() {
        val a = open<SignInActivity>()
        askCode(a.root("Login"), "791110001")
        // The server answers the right code with a token, and a new phone gets an account on the
        // spot.
        codeInput(a.root("OTP")).setText(ApiServer.OTP)
        landsOnMain("791110001")
        // the sign-in screen offers the phone again
        assertEquals("791110001", open<SignInActivity>().view<EditText>("Login", R.id.et_phone).text.toString())
    }

    @Test
    fun countryCodeChoiceIsUsed() {
        val a = open<SignInActivity>()
        a.view<View>("Login", R.id.tv_countryCode).performClick()
        pick(a.view("Country", R.id.code_rcv_list), "Germany")
        until("login again") { a.frag("Country") == null }
        // The server lists Germany with code 49 and id 82; both are checked after sign-in.
        assertEquals("+49", a.view<TextView>("Login", R.id.tv_countryCode).text.toString())
        askCode(a.root("Login"), "15110002")
        codeInput(a.root("OTP")).setText(ApiServer.OTP)
        landsOnMain("15110002")
        assertEquals(82, DataManager.instance.countryCode.id)
        // The code is kept without its +, as a number.
        assertEquals(49, DataManager.instance.user!!.code)
    }

    @Test
    fun activityFormsChooseCountryAndSignIn() {
        val login = open<LoginActivity>()
        login.findViewById<View>(R.id.tv_countryCode).performClick()
        // Peeking leaves the request in place, and its intent is needed to deliver the result
        // back.
        val asked = shadowOf(login).peekNextStartedActivityForResult()
        // Robolectric starts no activity by itself, so the country screen is built from the intent
        // LoginActivity sent.
        val country = open<CountryCodeActivity>(nextScreen()!!)
        pick(country.findViewById(R.id.code_rcv_list), "Italy")
        // Hands the country screen's result to LoginActivity, as the system would when the screen
        // closes.
        shadowOf(login).receiveResult(asked.intent, shadowOf(country).resultCode, shadowOf(country).resultIntent)
        assertEquals("+39", login.findViewById<TextView>(R.id.tv_countryCode).text.toString())
        askCode(login.window.decorView, "3311110004")
        var otp: Intent? = null
        // Here the code screen is an activity, started from the intent caught.
        until("code screen") { nextScreen()?.also { otp = it } != null }
        codeInput(open<LoginOtpActivity>(otp!!).window.decorView).setText(ApiServer.OTP)
        landsOnMain("3311110004")
        // Italy's id is 109 on the server.
        assertEquals(109, DataManager.instance.countryCode.id)
    }

    @Test
    fun socialSignInBindsPhone() {
        val a = open<SignInActivity>()
        a.view<View>("Login", R.id.bt_facebook).performClick()
        val facebook = shadowOf(a).peekNextStartedActivityForResult()
        assertEquals("com.facebook.FacebookActivity", facebook.intent.component!!.className)
        shadowOf(a).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null) // the user backs out
        a.view<View>("Login", R.id.bt_google).performClick()
        val google = shadowOf(a).peekNextStartedActivityForResult()
        assertTrue(google.intent.component!!.className.startsWith("com.google.android.gms.auth"))
        // the SDK's answer for an account the server does not know yet: the phone is bound next
        shadowOf(a).receiveResult(google.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", GoogleSignInAccount.createDefault()))
        // Binding registers the phone with the Google login type, so the server marks the account
        // as a Google one, as checked below.
        askCode(a.root("Bind"), "791110005")
        codeInput(a.root("OTP")).setText(ApiServer.OTP)
        landsOnMain("791110005")
        assertTrue(DataManager.instance.user!!.google)
    }

    @Test
    fun bindPhoneSkipReturnsToPhoneSignIn() {
        val a = open<SignInActivity>()
        a.view<View>("Login", R.id.bt_google).performClick()
        shadowOf(a).receiveResult(shadowOf(a).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", GoogleSignInAccount.createDefault()))
        // a country picked on the bind screen brings that screen back and keeps the phone sign-in under it
        a.view<View>("Bind", R.id.tv_countryCode).performClick()
        pick(a.view("Country", R.id.code_rcv_list), "Germany")
        until("bind again") { a.frag("Country") == null }
        assertEquals("+49", a.view<TextView>("Bind", R.id.tv_countryCode).text.toString())
        a.view<View>("Bind", R.id.tv_skip).performClick()
        // Skip removes the bind fragment, leaving the phone sign-in under it.
        until("phone sign-in") { a.supportFragmentManager.findFragmentByTag("Bind") == null }
        assertTrue(a.view<View>("Login", R.id.et_phone).isShown)
    }

    @Test
    fun emptyPhoneAndWrongCodeStay() {
        val a = open<SignInActivity>()
        a.view<EditText>("Login", R.id.et_phone).setText("")
        until("Next disabled") { !a.view<View>("Login", R.id.bt_next).isEnabled } // no number: Next is off
        askCode(a.root("Login"), "791110003")
        val code = codeInput(a.root("OTP"))
        // A wrong code of the same length as ApiServer.OTP, so the input is complete and gets
        // sent.
        code.setText("9999")
        // The server's refusal message, shown as a toast.
        until("message") { ShadowToast.getTextOfLatestToast() == "The verification code is wrong" }
        // The input is emptied for another try.
        assertEquals("", code.text.toString())
        assertTrue(a.frag("OTP") != null && DataManager.instance.token.isEmpty())
        assertNull(nextScreen())
    }
}
