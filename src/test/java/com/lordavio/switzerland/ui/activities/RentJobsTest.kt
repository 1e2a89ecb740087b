/*
 * Tests renting a power bank under Robolectric. A cabinet code is either fed to the scanner as a
 * camera frame or typed in, and each test follows the plan, progress, renting, failure and record
 * screens it leads to. The helpers typeCode and records set up the two common starting points: a
 * typed code, and a user with one returned order and one lost order. Orders are often created
 * straight through HttpClient.api, and the server is moved on with giveBack, so screens can be
 * opened at a chosen state.
 */
package com.lordavio.switzerland.ui.activities

import android.Manifest
import android.content.Intent
import android.hardware.Camera
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordavio.switzerland.AppTestBase
import com.lordavio.switzerland.R
import com.lordavio.switzerland.ex.round
import com.jalnolio.library_common.utils.DateUtil
import com.lordavio.switzerland.network.http.HttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Renting a power bank (scan or type the cabinet code, plan, rent, progress, renting) and the rent records. */
@RunWith(RobolectricTestRunner::class)
class RentJobsTest : AppTestBase() {

    /**
     * Opens the input screen, types the code and taps rent, then returns the screen so callers can
     * inspect its field and button afterwards.
     */
    private fun typeCode(code: String): QrInputActivity = open<QrInputActivity>().apply {
        binding.inputEdtSno.setText(code)
        binding.inputBtRent.performClick()
    }

    @Test
    fun scanDecodesTheCabinetCodeAndOpensItsPlan() {
        signIn("791700001")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scan = open<QrScanActivity>()
        val holder = shadowOf(scan.binding.scanSurface).fakeSurfaceHolder
        // Robolectric does not create the surface on its own, so the holder's callbacks are
        // invoked by hand. They are copied with toList first so that a callback which changes the
        // list cannot break the loop.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        // The camera is read from the private field by reflection, because the screen does not
        // expose it.
        val camera = QrScanActivity::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(scan) as Camera
        scan.binding.cbLight.performClick()
        // The light checkbox must switch the camera's flash mode to torch.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.parameters.flashMode)
        // The hint link under the scanner opens the typed-code screen.
        scan.binding.tvInputNotify.performClick()
        assertEquals(QrInputActivity::class.java.name, waitScreen().component!!.className)

        val size = camera.parameters.previewSize
        // The frame is built at the camera's current preview size, so the decoder reads it as a
        // real preview frame.
        shadowOf(camera).invokePreviewCallback(qrFrame("CH0001", size.width, size.height))
        val plan = waitScreen()
        assertEquals(RentPlanActivity::class.java.name, plan.component!!.className)
        assertEquals("CH0001", plan.getStringExtra("code"))
    }

    @Test
    fun typedCodeShowsItsPlanAndRentingFollows() {
        signIn("791700002")
        typeCode("CH0001")
        val planScreen = next<RentPlanActivity>()
        // The plan text includes the hourly price for cabinet CH0001.
        assertTrue(planScreen.binding.tvPlan.text.contains("CHF 2.00 per hour"))
        planScreen.binding.btConfirm.performClick()
        val progress = next<RentProgressActivity>()
        // Waits for both the result button to show and the result to be a success, since the
        // button alone does not tell success from failure.
        waitFor("the power bank out") { progress.binding.btnResult.visibility == View.VISIBLE && progress.viewModel.rentResultField.get() }
        progress.binding.btnResult.performClick()
        // The result button leads back to home.
        assertEquals(MainActivity::class.java.name, waitScreen().component!!.className)
        val renting = open<RentingActivity>()
        // A filled time field means the running order has loaded.
        waitFor("the running order") { renting.binding.tvTime.text.isNotEmpty() }
        assertTrue(renting.binding.tvAmount.text.contains("2.00"))
    }

    @Test
    fun unknownOrInvalidCodeShowsTheMessage() {
        signIn("791700003")
        val input = typeCode("CH9999")
        waitFor("the answer") { ShadowToast.getTextOfLatestToast() != null }
        // The server's message for an unknown cabinet is shown as a toast, and the field is
        // cleared for a new try.
        assertEquals("Cabinet CH9999 is unknown or offline", ShadowToast.getTextOfLatestToast())
        assertEquals("", input.binding.inputEdtSno.text.toString())
        input.binding.inputEdtSno.setText(" ")
        // A single space leaves the rent button disabled, so a code of only whitespace counts as
        // empty.
        assertFalse(input.binding.inputBtRent.isEnabled)
        typeCode("CH-01")
        // A code shaped like CH-01 gets the app's own scan error text instead of a server message.
        assertEquals(input.getString(R.string.QrScan_Page_ErrorAlert), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedRentalLeadsToTheFailScreen() {
        signIn("791700004")
        val orderNo = HttpClient.api.rentOrder("CH0001").blockingFirst().data!!.orderNo
        // The progress screen is opened with only the order number, and here it shows the
        // report-failed link once the result is known.
        val progress = open<RentProgressActivity>(Intent().putExtra("orderNo", orderNo))
        waitFor("the result") { progress.binding.tvReportFailed.visibility == View.VISIBLE }
        progress.binding.tvReportFailed.performClick()
        val fail = waitScreen()
        assertEquals(RentFailActivity::class.java.name, fail.component!!.className)
        assertEquals(orderNo, fail.getStringExtra("orderNo"))
        // The fail screen receives a positive date along with the order.
        assertTrue(fail.getLongExtra("date", 0) > 0)
        open<RentFailActivity>(fail).binding.tvRefresh.performClick()
        // Before the power bank is given back, refresh leads to the report screen.
        assertEquals(RentFailReportActivity::class.java.name, waitScreen().component!!.className)
        server.giveBack(orderNo)
        // After giveBack, the same refresh on the same intent leads to the find screen instead.
        open<RentFailActivity>(fail).binding.tvRefresh.performClick()
        assertEquals(RentFailFindActivity::class.java.name, waitScreen().component!!.className)
    }

    /** Two orders of the signed-in user: one given back at a cabinet (completed), one lost (unpaid); the records screen lists them. */
    private fun records(phone: String): Triple<RecyclerView, String, String> {
        signIn(phone)
        val back = HttpClient.api.rentOrder("CH0001").blockingFirst().data!!.orderNo
        server.giveBack(back)
        val lost = HttpClient.api.rentOrder("CH0003").blockingFirst().data!!.orderNo
        // Marks the second order as lost, which leaves it unpaid.
        HttpClient.api.setLossOrderTime(lost).blockingFirst()
        val list = open<RentRecordActivity>().binding.rvMerchant
        waitFor("the records") { list.adapter?.itemCount == 2 }
        return Triple(list, back, lost)
    }

    @Test
    fun recordsListByStateAndOpenDetails() {
        val (list, back, lost) = records("791700005")
        // The unpaid order comes first and the completed one second.
        assertEquals(listOf("Unpaid", "Completed"), (0..1).map { list.row(it).findViewById<TextView>(R.id.tv_status).text.toString() })
        list.row(1).performClick()
        val next = waitScreen()
        assertEquals(back, next.getStringExtra("orderNo"))
        val details = open<OrderDetailsActivity>(next)
        assertEquals(View.VISIBLE, details.binding.llDetails.visibility)
        assertTrue(details.binding.tvRule.text.contains("CHF 20.00 per day"))
        // Checks both orders' details, the returned one through the opened screen and the lost one
        // opened straight from an order number extra, against what getOrderDetails returns.
        for ((screen, orderNo) in listOf(details to back, open<OrderDetailsActivity>(Intent().putExtra("orderNo", lost)) to lost)) {
            val order = HttpClient.api.getOrderDetails(orderNo).blockingFirst().data!!.order
            // Only direct TextView children of the details block are collected.
            val texts = screen.binding.llDetails.run { (0 until childCount).mapNotNull { (getChildAt(it) as? TextView)?.text?.toString() } }
            // texts.toString() is the failure message, so a failing check prints what was actually
            // found.
            assertTrue(texts.toString(), texts.containsAll(listOf(screen.getString(R.string.RentRecord_Page_Order_NO, orderNo),
                "Rented: " + DateUtil.getEngOrderTime(order.createTime), "Returned: " + DateUtil.getEngOrderTime(order.endTime),
                "Rented at: " + order.rentShopName, "Returned at: " + order.returnShopName, "Amount paid: CHF " + order.realAmount.round())))
        }
    }

    @Test
    fun unpaidOrderShowsDetailsAndStartsPayment() {
        val (list, _, lost) = records("791700006")
        list.row(0).performClick()
        val unpaid = next<UnpaidDetailActivity>()
        unpaid.binding.ivDetail.performClick()
        assertEquals(lost, dialogView<TextView>(R.id.tv_order_id).text.toString())
        unpaid.binding.btConfirm.performClick()
        val pay = waitScreen()
        assertEquals(PaymentActivity::class.java.name, pay.component!!.className)
        // The payment amount 27.0 matches the loss total in the report tests, 25 penalty plus 2
        // order amount.
        assertEquals(27.0, pay.getDoubleExtra("pay_core_money", 0.0), 0.0)
        assertEquals(lost, pay.getStringExtra("pay_core_order_id"))
        assertTrue(pay.getStringExtra("payInfo")!!.contains(lost))
    }
}
