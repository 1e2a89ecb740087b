/*
 * Covers the help-centre report flows under Robolectric. Each report test rents at CH0001, opens a
 * report entry, fills the form, attaches a photo taken through a simulated camera app, submits,
 * and checks the result screen and the last report body the server received. helpEntry sets the
 * shared orderNo, addPhoto attaches and uploads one photo, and sent compares the submitted fields,
 * so helpEntry must run before sent is asked to match orderNo. The loss test pays the penalty
 * instead, and the feedback test first meets the permission tip.
 */
package com.lordavio.switzerland.ui.activities

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.graphics.Bitmap
import android.hardware.Camera
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordavio.switzerland.AppTestBase
import com.lordavio.switzerland.R
import com.lordavio.switzerland.network.http.HttpClient
import com.lordavio.switzerland.ui.adapter.MultiPicAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The report jobs from the help centre, with an order rented at CH0001: a failed return (by form,
 * by slot), a failed rental, a fault, a loss with its penalty, and feedback, each with a photo.
 */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest : AppTestBase() {

    /**
     * Shared between helpEntry and the tests; it stays empty until helpEntry runs, and the
     * feedback test never sets it.
     */
    private var orderNo = ""

    /** Signs [phone] in, rents a power bank and taps help-centre report entry [entry] (0 rental, 1 return, 2 fault, 3 loss). */
    private fun helpEntry(phone: String, entry: Int) {
        signIn(phone)
        orderNo = HttpClient.api.rentOrder("CH0001").blockingFirst().data!!.orderNo
        val help = open<HelpCenterActivity>()
        // Waits until the help centre has loaded the rented order, so the entry is tapped only
        // once the screen knows it.
        waitFor("the order") { help.viewModel.orderInfoField.get() != null }
        // The entry is chosen by its child index in the report group.
        help.binding.cbReport.getChildAt(entry).performClick()
    }

    /** Taps the add slot, takes a photo with the camera app and waits until the stand-in holds it. */
    private fun addPhoto(a: Activity, pics: RecyclerView) {
        val adapter = pics.adapter as MultiPicAdapter
        // The add slot sits right after the existing photos, at position count, and count also
        // tells when one more photo has arrived.
        val count = adapter.dataList.size
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA)
        // Permissions are granted and the looper is idled first, so the tap is not stopped by a
        // permission request.
        shadowOf(Looper.getMainLooper()).idle()
        pics.findViewHolderForAdapterPosition(count)!!.itemView.findViewById<View>(R.id.iv_select).performClick()
        // The dialog's photo entry starts the camera app.
        dialogView<View>(R.id.tv_photo).performClick()
        val camera = nextScreen()!!
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // the camera app writes the photo where the file provider's address points: the app's files dir
        File(app.filesDir, camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!).outputStream().use {
            // Writes a 40 by 30 JPEG at quality 90, as a camera app would.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The result comes back as OK with no data; the photo is read from the file written above.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null)
        waitFor("the photo's upload") { adapter.dataList.size == count + 1 }
        // The new entry starts with the server's URL, which shows the photo was uploaded and not
        // only picked.
        assertTrue(adapter.dataList.last().startsWith(server.url()))
    }

    /** The result screen's text, and what the stand-in received. */
    private fun sent(result: String, vararg fields: Pair<String, Any>) {
        assertEquals(result, next<ReportResultActivity>().binding.resultTx.text.toString())
        val body = server.lastReport!!
        // Every field is compared as a string, so an integer such as 2 must be sent as "2" or as
        // the number 2.
        for ((k, v) in fields) assertEquals(k, v.toString(), body.get(k)?.asString)
        // Each report must also carry the uploaded image's address.
        assertTrue(body.get("images").asString.startsWith(server.url()))
    }

    @Test
    fun failedReturnByForm() {
        helpEntry("791000101", 1)
        next<OrderFailSelectActivity>().binding.rlForm.performClick()
        val form = next<OrderFormReportActivity>()
        form.binding.edtInput.setText("Lakeside Cafe")
        form.binding.edtContent.setText("Jammed")
        addPhoto(form, form.binding.rcyPic)
        // With place, description and a photo filled in, the submit button is enabled.
        assertTrue(form.viewModel.enableObFiled.get())
        form.binding.btSubmit.performClick()
        sent(app.getString(R.string.ReportFaulty_Page_Submitted), "orderNo" to orderNo, "shopDes" to "Lakeside Cafe",
            "description" to "Jammed")
    }

    @Test
    fun formWithTheRequiredFieldEmptyIsRefused() {
        helpEntry("791000102", 1)
        next<OrderFailSelectActivity>().binding.rlForm.performClick()
        val form = next<OrderFormReportActivity>()
        form.binding.edtContent.setText("No place given")
        addPhoto(form, form.binding.rcyPic)
        form.binding.btSubmit.performClick()
        // The shop field is left empty, so submitting shows the hint toast instead of sending.
        assertEquals(app.getString(R.string.RentForm_Page_Hint), ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(nextScreen())
        // A report left over from another order does not count; only a report carrying this
        // order's number would fail the check.
        assertNull(server.lastReport?.takeIf { it.get("orderNo")?.asString == orderNo })
    }

    @Test
    fun failedReturnBySlot() {
        helpEntry("791000103", 1)
        next<OrderFailSelectActivity>().binding.rlScan.performClick()
        val scan = next<QrScanActivity>()
        // The camera is opened here only to learn the preview size, and the frame is handed to the
        // scanner directly.
        val camera = Camera.open()
        val size = camera.parameters.previewSize
        scan.onPreviewFrame(qrFrame("CH0003", size.width, size.height), camera)
        val slot = next<OrderSlotReportActivity>()
        // Waits until the cabinet is known to be big, which the layer picker needs before it is
        // tapped.
        waitFor("the cabinet's type") { slot.viewModel.isBigField.get() == true }
        slot.binding.layerSelect.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The layer popup is a private field reached by reflection, and its list sits in the
        // popup's content view.
        val layers = (OrderSlotReportActivity::class.java.getDeclaredField("layerWindow").apply { isAccessible = true }
            .get(slot) as PopupWindow).contentView.findViewById<RecyclerView>(R.id.layer_list)
        // Row 1 of the layer list is sent as sort 2.
        layers.row(1).performClick()
        slot.binding.edtPosInput.setText("4")
        addPhoto(slot, slot.binding.rcyPic)
        assertTrue(slot.viewModel.enableObFiled.get())
        slot.binding.btSubmit.performClick()
        sent(app.getString(R.string.ReportFaulty_Page_Submitted), "orderNo" to orderNo, "scanNo" to "CH0003", "sort" to 2, "pos" to 4)
    }

    @Test
    fun failedRental() {
        helpEntry("791000104", 0)
        next<RentFailActivity>().binding.tvRefresh.performClick()
        val report = next<RentFailReportActivity>()
        report.binding.edtContent.setText("Stuck")
        addPhoto(report, report.binding.rcyPic)
        assertTrue(report.viewModel.isEnabledField.get())
        report.binding.btSubmit.performClick()
        sent(app.getString(R.string.ReportFaulty_Page_Submitted), "orderNo" to orderNo, "description" to "Stuck")
    }

    @Test
    fun fault() {
        helpEntry("791000105", 2)
        val faulty = next<ReportFaultyActivity>()
        faulty.binding.tvCable.performClick()
        // Picking cable and then light sends damageType "1,4".
        faulty.binding.tvLight.performClick()
        faulty.binding.edtContent.setText("Torn")
        addPhoto(faulty, faulty.binding.rcyPic)
        assertTrue(faulty.viewModel.isEnabledField.get())
        faulty.binding.btSubmit.performClick()
        sent(app.getString(R.string.ReportFaulty_Page_Submitted), "orderNo" to orderNo, "damageType" to "1,4",
            "description" to "Torn")
    }

    @Test
    fun lossWithItsPenalty() {
        helpEntry("791000106", 3)
        // A card is added before paying the penalty.
        addCard("4242")
        val loss = next<ReportLossActivity>()
        waitFor("the penalty") { loss.binding.lossNotify.text.isNotEmpty() }
        // The 27.00 notice is the 25 penalty plus the 2 order amount checked below.
        assertEquals(app.getString(R.string.ReportLoss_Page_Notify, "27.00"), loss.binding.lossNotify.text.toString())
        loss.binding.btPay.performClick()
        val screen = next<PaymentActivity>()
        val pay = screen.intent
        // Payment type 4 is the one used for this loss penalty.
        assertEquals(4, pay.getIntExtra("pay_core_type", 0))
        assertEquals(27.0, pay.getDoubleExtra("pay_core_money", 0.0), 0.0)
        assertEquals(orderNo, pay.getStringExtra("pay_core_order_id"))
        assertEquals(25.0, pay.getDoubleExtra("pay_core_penalty_amount", 0.0), 0.0)
        assertEquals(2.0, pay.getDoubleExtra("pay_core_order_amount", 0.0), 0.0)
        // The next payment is approved, so the result checked below is a success.
        server.approveNext()
        // Pays with the card added earlier, picked by its number.
        payWith(screen) { it.bankNo == "4242" }
        assertResult(next(), true, "27.00")
        val paid = HttpClient.api.getOrderDetails(orderNo).blockingFirst().data!!.order
        // After the payment the order reports paymentState 1 and state 5.
        assertEquals(listOf(1, 5), listOf(paid.paymentState, paid.state))
    }

    @Test
    fun feedbackAfterThePermissionIsGranted() {
        signIn("791000107")
        open<HelpCenterActivity>().binding.tvFeedback.performClick()
        val feedback = next<FeedBackActivity>()
        feedback.binding.radioSuggestion.performClick()
        feedback.binding.edtContent.setText("Thanks!")
        (feedback.binding.rcyPic.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_select)).performClick()
        // No permission has been granted yet, so tapping the add slot shows the permission tip and
        // no camera starts.
        val tip = ShadowDialog.getLatestDialog() // refused: the app's tip, and no photo asked for
        assertEquals(app.getString(R.string.Camera_Storage_Permission_Tip), tip.findViewById<TextView>(R.id.tv_msg).text.toString())
        assertNull(nextScreen())
        tip.dismiss()
        // addPhoto grants the permissions, so this time the camera flow goes through.
        addPhoto(feedback, feedback.binding.rcyPic)
        assertTrue(feedback.viewModel.isEnabledField.get())
        // without its photo the text still makes the feedback whole
        feedback.binding.rcyPic.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(feedback.viewModel.isEnabledField.get())
        // A photo is added again before submitting, because sent checks that the body's images
        // start with the server's address.
        addPhoto(feedback, feedback.binding.rcyPic)
        feedback.binding.btSubmit.performClick()
        // The suggestion radio is sent as type 2.
        sent(app.getString(R.string.FeedbackResult_Page_Result), "type" to 2, "content" to "Thanks!")
    }
}
