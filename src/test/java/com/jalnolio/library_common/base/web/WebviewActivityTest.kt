/*
 * Starts WebviewActivity with a title and a URL in its intent extras, then checks the header title
 * and the URL handed to the WebView.
 */
package com.jalnolio.library_common.base.web

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.jalnolio.library_common.R
import com.jalnolio.library_common.app.CommonApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// the plain Application: the app's own App sets up payment and sign-in services
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebviewActivityTest {

    @Test
    fun opensWithTheTitleAndLoadsTheUrl() {
        val app = RuntimeEnvironment.getApplication()
        CommonApp.setApplication(app, false)
        val url = "https://pages.test/terms.html"
        val intent = Intent(app, WebviewActivity::class.java)
            .putExtra("TitleStr", "Terms of Use")
            .putExtra("Url", url)

        // setup runs create, start and resume, so the title is set and the page load is requested
        // before the checks run.
        val activity = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()

        assertEquals("Terms of Use", activity.binding.headbar.findViewById<TextView>(R.id.title).text.toString())
        // The screen's WebView is the first child of the container.
        val webView = activity.binding.container.getChildAt(0) as WebView
        // Robolectric's WebView shadow records the URL last passed to loadUrl; no page is actually
        // fetched.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }
}
