package com.lordavio.switzerland

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.google.firebase.FirebaseApp
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.jalnolio.library_common.utils.dialog.DialogUtil
import com.jalnolio.library_common.utils.SPUtils
import com.lordavio.switzerland.entities.Card
import com.lordavio.switzerland.entities.CardAddReq
import com.lordavio.switzerland.entities.LoginReq
import com.lordavio.switzerland.entities.UserInfo
import com.lordavio.switzerland.network.http.HttpClient
import com.lordavio.switzerland.ui.activities.PayResultActivity
import com.lordavio.switzerland.ui.activities.PaymentActivity
import com.lordavio.switzerland.ui.adapter.PayMethodAdapter
import com.lordavio.switzerland.utils.DataManager
import com.lordavio.switzerland.utils.DialogAppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** What the app's tests share: the API server's stand-in, a signed-in user, and waiting for the network. */
abstract class AppTestBase {

    companion object {
        /** One stand-in for the whole run: the app builds its Retrofit client once. */
        val server: ApiServer by lazy { ApiServer().apply { start(); System.setProperty("api.base.url", url()) } }
    }

    /**
     * Read afresh on each access, since Robolectric replaces the Application for every test.
     */
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signOut() {
        server
        // Robolectric gives each test a new Application, but these statics keep the run's first one
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Dropping the cached dialogs makes the next one be built for the current screen rather
        // than for a previous test's screen.
        for (d in listOf(DialogUtil.instance, DialogAppUtils.instance)) d.apply { loadingDialog = null; dialog = null; updateDialog = null; netDialog = null; freezeDialog = null }
        // on a device FirebaseInitProvider does this from the app's resources; Robolectric starts no providers
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        // An empty token and userInfo make isTokenExist false and DataManager.user null.
        SPUtils.getInstance().put("token", "")
        SPUtils.getInstance().put("userInfo", "")
    }

    /** Signs a phone in through the app's own API client, as the sign-in screens do, and stores the user. */
    fun signIn(phone: String = "791234567"): UserInfo {
        // The code is requested first, as the screens do; the login then sends ApiServer.OTP for
        // the same phone.
        HttpClient.api.getOTPCode("41", phone).blockingFirst()
        // data!! throws if the login answer carries no user.
        val user = HttpClient.api.login(LoginReq("41", 213, phone, ApiServer.OTP, null, null, 0, 1)).blockingFirst().data!!
        // saveUser stores the token as well, so DataManager reports this user as signed in.
        DataManager.instance.saveUser(user)
        return user
    }

    /** Saves a card for the signed-in user, as the card screen does once Stripe has made its token. */
    fun addCard(last4: String) =
        HttpClient.api.bindCreditCard(CardAddReq("123", "12/2030", "Visa", last4, "CREDIT", false, "tok_$last4")).blockingFirst()

    /** Picks the first method that [which] accepts on the payment screen [pay] and pays. */
    fun payWith(pay: PaymentActivity = next(), which: (Card) -> Boolean) {
        val methods = pay.binding.rvPay.adapter as PayMethodAdapter
        // Rows arrive with a network answer, so the list must hold more than one row before a
        // method is picked.
        waitFor("payment methods") { methods.itemCount > 1 }
        // If no card is accepted, the index is -1, and row then fails on the missing view holder.
        pay.binding.rvPay.row(methods.data.indexOfFirst(which)).performClick()
        pay.binding.btPay.performClick()
    }

    /** The result page of a payment: its outcome and amount. */
    fun assertResult(result: PayResultActivity, success: Boolean, amount: String) {
        assertEquals(result.getString(if (success) R.string.PayResult_Pay_Success else R.string.PayResult_Pay_failed), result.binding.tvResult.text.toString())
        assertEquals(amount, result.binding.tvAmount.text.toString())
        // Success shows the confirm button and failure shows the failed block, never both.
        assertEquals(success, result.binding.btConfirm.visibility == View.VISIBLE)
        assertEquals(!success, result.binding.llFailed.visibility == View.VISIBLE)
    }

    /** The screens this test built: Robolectric leaves a finished one alive, so [endScreens] ends it as Android does. */
    val screens = mutableListOf<ActivityController<out Activity>>()

    inline fun <reified A : Activity> open(intent: Intent = Intent()): A =
        Robolectric.buildActivity(A::class.java, intent.setClass(RuntimeEnvironment.getApplication(), A::class.java)).setup().also { screens += it }.get()

    /** Destroys the screens that finished, or all of them once the test is over. */
    @After
    fun endScreens() = endScreens(all = true)

    fun endScreens(all: Boolean) {
        // Iterates over a filtered copy, so removing from screens inside the loop does not disturb
        // the iteration; a screen that is already destroyed is only dropped from the list.
        screens.filter { all || it.get().isFinishing }.forEach { screens -= it; if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    /** The screen the app started last, or null. */
    fun nextScreen(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The next screen the app starts, once it has started one. */
    fun waitScreen(): Intent {
        var next: Intent? = null
        waitFor("the next screen") { next = nextScreen(); next != null }
        return next!!
    }

    /** The next screen, checked to be an [A], built as Android does. */
    inline fun <reified A : Activity> next(): A {
        val intent = waitScreen()
        assertEquals(A::class.java.name, intent.component?.className)
        return open(intent)
    }

    /** Row [i] of a list, once a layout pass has made its rows. */
    fun RecyclerView.row(i: Int): View {
        // Exact 1080×4000 px specs force a layout pass that binds the visible rows; a row beyond
        // 4000 px gets no holder, and the !! then throws.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** A view of the dialog shown last. */
    fun <V : View> dialogView(id: Int): V = ShadowDialog.getLatestDialog().findViewById(id)

    /** A camera preview frame (NV21) with [text]'s QR code in the middle of a white picture. */
    fun qrFrame(text: String, w: Int, h: Int): ByteArray {
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        // The first w*h bytes are the luma plane, set to -1 (0xFF, the brightest), and the
        // remaining w*h/2 bytes are the NV21 chroma, set to -128; 640×480 gives 460800 bytes.
        val frame = ByteArray(w * h * 3 / 2) { if (it < w * h) -1 else -128 }
        for (y in 0 until m.height) for (x in 0 until m.width)
            // Dark modules become zero luma, offset to the centre: with w = 640 and a 300-wide
            // matrix, x starts at 170. The frame must be at least as large as the matrix.
            if (m[x, y]) frame[(y + (h - m.height) / 2) * w + x + (w - m.width) / 2] = 0
        return frame
    }

    /** Runs the main looper until [done] holds (network answers come back on it), for 10 s at most. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // Destroys the screens that finished during this round, as Android would.
            endScreens(all = false)
            if (done()) return
            // Once 10 s have passed, this throws an IllegalStateException naming what was awaited.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Gives network threads time to post their answers to the main looper.
            Thread.sleep(20)
        }
    }
}
