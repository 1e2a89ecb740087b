package com.lordavio.switzerland.ui.activities

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.lordavio.switzerland.AppTestBase
import com.lordavio.switzerland.R
import com.lordavio.switzerland.network.http.HttpClient
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// job10's temporary probe, removed after the run
@RunWith(RobolectricTestRunner::class)
class ZzJob10ProbeTest : AppTestBase() {
    private val api get() = HttpClient.api
    private fun t(name: String, f: () -> Unit) = try { f() } catch (e: Throwable) { println("PROBE $name FAILED"); e.printStackTrace(System.out) }
    @Test
    fun probe() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { println("PROBE RXERR"); it.printStackTrace(System.out) }
        val app = RuntimeEnvironment.getApplication()
        signIn("791250001")
        val p = open<ProfileActivity>()
        waitFor("user") { p.userReq.id != null }
        t("avatar") {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            p.binding.rlCamera.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_photo).performClick()
            val camera = shadowOf(p).nextStartedActivityForResult
            println("PROBE camera=${camera?.intent}")
            app.contentResolver.openOutputStream(camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            shadowOf(p).receiveResult(camera.intent, Activity.RESULT_OK, null)
            waitFor("icon") { api.getUserCenter().blockingFirst().data!!.icon?.isNotEmpty() == true }
            println("PROBE icon=${api.getUserCenter().blockingFirst().data!!.icon}")
        }
        t("facebook") {
            Thread.sleep(1100)
            p.binding.btFacebook.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val i = shadowOf(p).nextStartedActivityForResult
            println("PROBE fb=${i?.intent} ${i?.requestCode}")
        }
        t("google") {
            p.binding.btGoogle.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val i = shadowOf(p).nextStartedActivityForResult
            println("PROBE google=${i?.intent} ${i?.requestCode}")
        }
        t("version") {
            val s = open<SettingActivity>()
            s.binding.tvVersion.performClick()
            Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()
            println("PROBE version dlg=${ShadowDialog.getLatestDialog()} ${ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.tv_msg)?.text}")
        }
    }
}
