package com.lordavio.switzerland

import android.app.Activity
import android.content.Intent
import android.os.Looper
import apiserver.ApiServer
import com.jalnolio.library_common.utils.SPUtils
import com.lordavio.switzerland.entities.LoginReq
import com.lordavio.switzerland.entities.UserInfo
import com.lordavio.switzerland.network.http.HttpClient
import com.lordavio.switzerland.utils.DataManager
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the app's tests share: the API server's stand-in, a signed-in user, and waiting for the network. */
abstract class AppTestBase {

    companion object {
        /** One stand-in for the whole run: the app builds its Retrofit client once. */
        val server: ApiServer by lazy { ApiServer().apply { start(); System.setProperty("api.base.url", url()) } }
    }

    @Before
    fun signOut() {
        server
        SPUtils.getInstance().put("token", "")
        SPUtils.getInstance().put("userInfo", "")
    }

    /** Signs a phone in through the app's own API client, as the sign-in screens do, and stores the user. */
    fun signIn(phone: String = "791234567"): UserInfo {
        HttpClient.api.getOTPCode("41", phone).blockingFirst()
        val user = HttpClient.api.login(LoginReq("41", 213, phone, ApiServer.OTP, null, null, 0, 1)).blockingFirst().data!!
        DataManager.instance.saveUser(user)
        return user
    }

    inline fun <reified A : Activity> open(intent: Intent = Intent()): A =
        Robolectric.buildActivity(A::class.java, intent.setClass(RuntimeEnvironment.getApplication(), A::class.java)).setup().get()

    /** The next screen the app started, or null. */
    fun nextScreen(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Runs the main looper until [done] holds (network answers come back on it), for 10 s at most. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }
}
