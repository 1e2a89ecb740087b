/*
 * Feeds BaseApiObserver server results with chosen codes, and feeds ExceptionHandle chosen
 * throwables. Each check confirms where the input lands: the success or error callback, a toast, a
 * logout on the bus, the frozen-account dialog, or a mapped error code. Results come from
 * Observable.just, which emits on the calling thread, so every callback has run by the time
 * deliver returns.
 */
package com.jalnolio.library_common.http

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import com.google.gson.JsonParseException
import com.jalnolio.library_common.R
import com.jalnolio.library_common.app.CommonApp
import com.jalnolio.library_common.base.AppManager
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.jalnolio.library_common.utils.SPUtils
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

// the plain Application: the app's own App sets up payment and sign-in services
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseApiObserverTest {
    private lateinit var app: Application
    /**
     * Both lists collect across every deliver call in one test; JUnit makes a new instance for
     * each test, so they start empty.
     */
    private val results = mutableListOf<String>()
    private val serverErrors = mutableListOf<ResponseThrowable>()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Registers the Robolectric application before any observer needs a context for toasts or
        // preferences.
        CommonApp.setApplication(app, false)
    }

    @After
    fun tearDown() {
        // AppManager's activity stack outlives a test; clearing it stops one test's activity from
        // hosting another test's dialog.
        AppManager.getInstance().activityStack.clear()
    }

    /**
     * Wraps a fixed "payload" with the given code and message, as in the server's envelope.
     */
    private fun deliver(code: String, message: String) {
        Observable.just(Result("payload", code, message))
            .subscribe(BaseApiObserver<String>({ results.add(it) }, { serverErrors.add(it) }))
    }

    @Test
    fun successAndOtherCodesReachTheirCallbacks() {
        deliver("0", "ok")
        assertEquals(listOf("payload"), results)
        assertTrue(serverErrors.isEmpty())

        // A code without special handling reaches the error callback with its code and message and
        // also shows the message as a toast; results stays ["payload"].
        deliver("21503", "No payment method")
        assertEquals(listOf("payload"), results)
        assertEquals("21503", serverErrors.single().code)
        assertEquals("No payment method", serverErrors.single().errMsg)
        assertEquals("No payment method", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun expiredLoginLogsOutAndFrozenAccountShowsTheDialog() {
        val events = mutableListOf<Int>()
        // Subscribed before delivering so the logout event is seen, and disposed right afterwards.
        val d = RxBus.getDefault().toObservable(BaseEvent::class.java).subscribe { events.add(it.eventCode) }
        SPUtils.getInstance().put("token", "abc")

        // Code 10407 posts event 9, empties token and sets userInfo to "{}", which
        // DataManager.user reads as signed out.
        deliver("10407", "Please sign in again")

        d.dispose()
        assertEquals(listOf(9), events)
        assertEquals("", SPUtils.getInstance().getString("token", null))
        assertEquals("{}", SPUtils.getInstance().getString("userInfo", null))
        assertEquals("Please sign in again", ShadowToast.getTextOfLatestToast())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The frozen-account dialog needs a current activity on AppManager's stack.
        AppManager.getInstance().addActivity(activity)

        deliver("21319", "Your account is frozen")

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Your account is frozen", dialog.findViewById<TextView>(R.id.tv_msg).text.toString())
        assertEquals(app.getString(R.string.tx_logout), dialog.findViewById<TextView>(R.id.tv_cancel).text.toString())
        // Neither 10407 nor 21319 reaches either callback.
        assertTrue(results.isEmpty() && serverErrors.isEmpty())
    }

    @Test
    fun transportErrorsMapToTheirCodes() {
        val http = HttpException(Response.error<Any>(500, ResponseBody.create(MediaType.parse("text/plain"), "")))
        assertEquals("1003", ExceptionHandle.handleException(http).code)
        assertNull(ExceptionHandle.handleException(http).httpErrorMsg)
        // httpErrorMsg carries the status only while isDebug is on; the flag is static, so it is
        // switched off again straight away.
        CommonApp.isDebug = true
        assertTrue(ExceptionHandle.handleException(http).httpErrorMsg!!.contains("500"))
        CommonApp.isDebug = false

        val cases = mapOf(
            JsonParseException("bad json") to "1001",
            ConnectException() to "1002",
            SSLException("handshake") to "1004",
            SocketTimeoutException() to "1006",
            UnknownHostException() to "1006",
            IllegalStateException("boom") to "1000"
        )
        // Timeouts and unknown hosts share code 1006, and an exception not listed gives 1000.
        cases.forEach { (e, code) -> assertEquals(e.toString(), code, ExceptionHandle.handleException(e).code) }
        assertEquals("boom", ExceptionHandle.handleException(IllegalStateException("boom")).errMsg)
        // With no message, the error text falls back to ERROR.UNKNOWN's value.
        assertEquals(ERROR.UNKNOWN.getValue(), ExceptionHandle.handleException(IllegalStateException()).errMsg)

        // without a network every failure is "not connected"
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, every throwable maps to 1007, even an HTTP error.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals("1007", ExceptionHandle.handleException(SocketTimeoutException()).code)
        assertEquals("1007", ExceptionHandle.handleException(http).code)
    }
}
