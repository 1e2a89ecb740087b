package com.lordavio.switzerland

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import apiserver.ApiServer
import com.google.firebase.FirebaseApp
import com.jalnolio.library_common.utils.dialog.DialogUtil
import com.jalnolio.library_common.utils.SPUtils
import com.lordavio.switzerland.entities.LoginReq
import com.lordavio.switzerland.entities.UserInfo
import com.lordavio.switzerland.network.http.HttpClient
import com.lordavio.switzerland.utils.DataManager
import com.lordavio.switzerland.utils.DialogAppUtils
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
        // Robolectric gives each test a new Application, but these statics keep the run's first one
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        for (d in listOf(DialogUtil.instance, DialogAppUtils.instance)) d.apply { loadingDialog = null; dialog = null; updateDialog = null; netDialog = null; freezeDialog = null }
        // on a device FirebaseInitProvider does this from the app's resources; Robolectric starts no providers
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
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

    /** The screen the app started last, or null. */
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
