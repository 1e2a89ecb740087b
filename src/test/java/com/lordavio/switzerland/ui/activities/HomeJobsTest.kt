/*
 * Exercises the home screen, its side menu, the branch list and details, and push message handling
 * under Robolectric, using the server and helpers from AppTestBase. The helpers home and
 * branchList open a screen and wait until its branches are loaded, so each test starts from a
 * filled list. Tests act through clicks, touch events, broadcasts and shadowed system services,
 * then check view models, views, dialogs and the intents the app started. Shadowed location,
 * connectivity and notification services are set before the action that reads them. Started
 * intents are taken one at a time through nextScreen until it returns null.
 */
package com.lordavio.switzerland.ui.activities

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo.DetailedState
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.jalnolio.france.service.JalnolioJobService
import com.jalnolio.library_common.widget.status_view.scorpio.Scorpio
import com.lordavio.switzerland.AppTestBase
import com.lordavio.switzerland.R
import com.lordavio.switzerland.entities.PaymentRes
import com.lordavio.switzerland.entities.WithdrawalReq
import com.lordavio.switzerland.network.http.HttpClient
import com.lordavio.switzerland.service.MessagingService
import com.lordavio.switzerland.utils.DataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/** The home screen, its side menu, the branch list and details, and push messages. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : AppTestBase() {

    /**
     * Blocks until merchantListEvent holds a non-empty list, so callers can read branches without
     * a wait of their own.
     */
    private fun home(): MainActivity = open<MainActivity>().also { h ->
        waitFor("branches on home") { h.viewModel.merchantListEvent.value?.isNotEmpty() == true }
    }

    /** Home, its search button, then the branch list as it opens. */
    private fun branchList(): BranchListActivity {
        // The search icon starts the branch list; its intent is taken from nextScreen and opened
        // as a live activity, so the list loads its own first page.
        home().binding.ivSearch.performClick()
        return open(nextScreen()!!)
    }

    @Test
    fun homeLoadsBranchesNearTheFixAndTheUser() {
        // Signing in first lets the final check compare the home screen's user with this user's
        // id.
        val user = signIn("791110001")
        // Permission and a last known network fix at 46.95, 7.44 are in place before home opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        lm.setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
            Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 46.95; longitude = 7.44 })
        val home = home()
        assertFalse(home.isFirst) // the map was asked for; Play services never answer here
        waitFor("home info") { home.viewModel.homeInfoField.get() != null }
        // the fix is kept once, and the branches are asked for around it
        assertEquals(7.44, DataManager.instance.locationInfo!!.longitude, 1e-9)
        // The names are compared as an ordered list, so a change in the order the branches arrive
        // fails here.
        assertEquals(listOf("Central Station Kiosk", "Lakeside Cafe", "City Library", "Old Town Hotel"),
            home.viewModel.merchantListEvent.value!!.map { it.branchName })
        // The tolerance of 1e-9 means any rounding of the first branch's latitude of 46.952 fails.
        assertEquals(46.952, home.viewModel.merchantListEvent.value!![0].lat, 1e-9)
        assertEquals(user.id, home.viewModel.userObservableField.get()!!.id)
    }

    @Test
    fun locationButtonBeforeTheFirstFixLeavesNoListenerBehind() {
        // No last known location is set, so the first request stays pending when the button asks
        // again.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val home = open<MainActivity>()
        home.binding.ivLocation.performClick() // asks again while the first request still waits
        // simulateLocation hands the fix to the listeners registered so far; idle then runs the
        // callbacks posted to the main looper.
        lm.simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 46.95; longitude = 7.44 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7.44, DataManager.instance.locationInfo!!.longitude, 1e-9)
        // An empty list means both the first and the repeated request were removed once the fix
        // arrived.
        assertEquals(emptyList<Any>(), lm.locationUpdateListeners)
    }

    @Test
    fun menuOpensEachScreenAndRentingWithoutMeansOffersTheDeposit() {
        signIn("791110002")
        // blockingFirst waits for the withdrawal to finish before home opens, so the later scan
        // sees the account after it.
        HttpClient.api.withdrawalBalance(WithdrawalReq(10.0, "1", "A")).blockingFirst()
        val home = home()
        val drawer = home.binding.drawerLayout
        home.binding.mainIvSlide.performClick()
        // the drawer slides in over drawn frames, which Robolectric does not draw by itself
        repeat(30) { drawer.computeScroll(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        assertTrue(drawer.isDrawerOpen(home.binding.rlNavContent))
        val menu = home.binding.ilMenu
        // Three entries are image views and five are found by their visible text; single fails if
        // a label matches no view or several.
        val entries = listOf(menu.ivAvatar, menu.ivFeedback, menu.ivSetting) + listOf("Family", "Wallet", "Subscription", "Orders", "Invite")
            .map { label -> ArrayList<View>().also { menu.root.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }.single() }
        entries.forEach { it.performClick() }
        // Both lists are sorted, so the order in which the screens started does not matter, only
        // that each of the eight started.
        assertEquals(listOf(ProfileActivity::class, FeedBackActivity::class, SettingActivity::class, FamilyListActivity::class,
            WalletActivity::class, SubscriptionActivity::class, RentRecordActivity::class, InviteActivity::class).map { it.java.name }.sorted(),
            generateSequence { nextScreen() }.map { it.component!!.className }.toList().sorted())

        home.binding.mainTvScan.performClick()
        // The wait is on the deposit view inside the latest dialog, not merely on some dialog
        // being shown.
        waitFor("deposit offer") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_deposit) != null }
        val deposit = dialogView<TextView>(R.id.tv_deposit)
        assertEquals("Pay a deposit of CHF 24.00", deposit.text.toString())
        deposit.performClick()
        assertEquals(DepositActivity::class.java.name, nextScreen()!!.component!!.className)
    }

    @Test
    fun branchSearchAndASecondPage() {
        val list = branchList()
        val items = list.viewModel.observableList
        // The first page holds three branches; the next page adds one more.
        waitFor("first page") { items.size == 3 }
        // a pull up at the end of the list asks for the next page, which is added
        val srl = list.binding.srlMerchant
        // All three events share the same down and event time; the drag from y 600 to 100 is a 500
        // pixel upward pull.
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 600f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 100f))
            srl.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        waitFor("second page") { items.size == 4 }
        assertEquals("Old Town Hotel", items[3].branchName)

        // A search replaces the list instead of appending to it, so items shrinks from four to
        // one.
        list.binding.etSearch.setText("cafe")
        list.binding.btSearch.performClick()
        waitFor("search") { items.size == 1 }
        assertEquals("Lakeside Cafe", items[0].branchName)
    }

    @Test
    fun branchDetailsShowHoursCallAndNavigate() {
        val list = branchList()
        waitFor("branches") { list.viewModel.observableList.size == 3 }
        // Position 1 is the second row; the holder is null unless that row was laid out, and then
        // the test stops on the null assertion.
        list.binding.rvList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = open<BranchDetailActivity>(nextScreen()!!)
        val b = detail.binding
        waitFor("details") { b.branchName.text.isNotEmpty() }
        assertEquals("Lakeside Cafe", b.branchName.text.toString())
        assertEquals("Utoquai 5", b.branchAddress.text.toString())
        assertEquals("08:00-22:00", b.branchOpenTime.text.toString())
        assertEquals("453m", b.itemTvMapAvailable.text.toString()) // from the stored location

        b.branchOpenTime.performClick()
        // The wait is on tv_day07 in the latest dialog, so the hours dialog must be the one
        // showing.
        waitFor("hours") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_day07) != null }
        assertEquals("08:00-22:00", dialogView<TextView>(R.id.tv_day07).text.toString())

        // CALL_PHONE is granted before the click, and the test then waits for the call intent the
        // click starts.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        b.btPhone.performClick()
        waitFor("call") { shadowOf(app).peekNextStartedActivity() != null }
        val call = nextScreen()!!
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+41 44 000 00 02", call.data.toString())

        b.itemTvMapAvailable.performClick()
        val info = detail.viewModel.branchDetailFiled.get()!!
        // The navigation URI is built from the lat and lng held in the detail view model, not from
        // the stored user location.
        assertEquals("google.navigation:q=${info.lat},${info.lng}", nextScreen()!!.data.toString())
    }

    @Test
    fun branchListServerFailureShowsTheErrorPageAndRetries() {
        // Only the first branch list request fails: the retry below expects all three branches.
        server.failNext("api/app/branches/list")
        val list = branchList()
        // The error page is found by its Scorpio class tag inside the parent of llContainer.
        val container = list.binding.llContainer.parent as ViewGroup
        waitFor("error page") { container.findViewWithTag<View>(Scorpio::class.java) != null }
        assertTrue(list.viewModel.observableList.isEmpty())
        // The retry button is found by its text among the error page's direct children.
        val page = container.findViewWithTag<ViewGroup>(Scorpio::class.java)
        (0 until page.childCount).map { page.getChildAt(it) }.filterIsInstance<TextView>()
            .first { it.text == app.getString(R.string.Error_Server_Refresh) }.performClick()
        waitFor("retry") { list.viewModel.observableList.size == 3 }

        // a device without a mobile radio loses its wifi: the network page replaces the list, which comes back with the wifi
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // With no mobile network info, wifi is the only network the app can see.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null)
        // The first pass takes wifi down and the second brings it back; each pass broadcasts the
        // change and idles, so the screen has handled it before the asserts.
        for (up in listOf(false, true)) {
            val wifi = ShadowNetworkInfo.newInstance(if (up) DetailedState.CONNECTED else DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, up)
            network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
            network.setActiveNetworkInfo(wifi)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(up, list.binding.llContainer.isShown)
            assertEquals(!up, container.findViewWithTag<View>(Scorpio::class.java) != null)
        }
    }

    @Test
    fun pushMessageOpensHomeWithItsData() {
        signIn("791110003")
        // The JSON holds a payment result whose orderNo OR1 is checked on the success page later.
        val json = """{"amount":2.0,"orderNo":"OR1","success":1,"type":1}"""
        val service = Robolectric.setupService(MessagingService::class.java)
        // A data message of msgType 9 carries the JSON under the data key.
        service.onMessageReceived(RemoteMessage.Builder("app@gcm.googleapis.com")
            .setData(mapOf("msgType" to "9", "data" to json)).build())
        waitFor("notification") { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }
        // the data message handed its work to the job service through the dispatcher (a library may start its own service first)
        val job = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == JalnolioJobService::class.java.name }
        // Running the job by hand completes the work the dispatcher queued; the service must then
        // stop itself.
        val jobService = Robolectric.buildService(JalnolioJobService::class.java, job).create().startCommand(0, 1).get()
        assertTrue(shadowOf(jobService).isStoppedBySelf)

        // savedIntent is the intent inside the notification's PendingIntent, the one a tap would
        // start.
        val tap = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications[0].contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        open<MainActivity>(tap)
        // 600 ms of looper time lets delayed work run before the success page intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The payment result travels as a PaymentRes parcelable under page_success_bean.
        val result = nextScreen()!!.getParcelableExtra<PaymentRes>("page_success_bean")!!
        assertEquals("OR1", result.orderNo)

        // with the app's notifications off, a push asks to turn them on, and "sure" opens the channel's settings
        shadowOf(app.getSystemService(NotificationManager::class.java)).setImportance(NotificationManager.IMPORTANCE_NONE)
        // A msgType 0 message with no data is enough to raise the prompt once the channel
        // importance is none.
        service.onMessageReceived(RemoteMessage.Builder("app@gcm.googleapis.com").setData(mapOf("msgType" to "0")).build())
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = nextScreen()!!
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, settings.action)
        assertTrue(settings.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0) // Android refuses a service's start without it
    }
}
