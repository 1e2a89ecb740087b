/*
 * Starts the splash screen with an empty or a set token in SPUtils and checks which screen it
 * opens next. An empty token counts as none and leads to SignInActivity; any other token leads to
 * MainActivity.
 */
package com.lordavio.switzerland.ui.activities

import android.os.Looper
import com.jalnolio.library_common.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The splash screen leads to sign-in when no token is stored, and to the home screen with one.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun screenAfterSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Lets 1200 ms of posted work run. A start delayed longer than that would leave no started
        // activity, and the helper would return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun withoutTokenSignInFollows() {
        SPUtils.getInstance().put("token", "")
        assertEquals(SignInActivity::class.java.name, screenAfterSplash())
    }

    @Test
    fun withTokenMainFollows() {
        SPUtils.getInstance().put("token", "token-1")
        assertEquals(MainActivity::class.java.name, screenAfterSplash())
    }
}
