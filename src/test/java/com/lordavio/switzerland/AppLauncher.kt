package com.lordavio.switzerland

import android.os.Looper
import apiserver.ApiServer
import com.lordavio.switzerland.ui.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's start under Robolectric, its host here (not a test: run it with
 * `mvn -B test -Dtest=AppLauncher`). It starts the API server's stand-in, points the app at it,
 * builds App and SplashActivity as Android does and reports the screen that follows.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        val server = ApiServer().apply { start() }
        // Set before the splash screen is built, so any client set up from then on can read it.
        System.setProperty("api.base.url", server.url())
        println("App: ${RuntimeEnvironment.getApplication().javaClass.name}, API server: ${server.url()}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("Screen: ${splash.javaClass.simpleName}")
        // Runs whatever the splash posted within 1.2 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        // This is null if nothing has been started by then, and the next line then throws.
        val next = shadowOf(splash).nextStartedActivity
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
        println("Screen: ${screen.javaClass.simpleName}")
        server.stop()
    }
}
