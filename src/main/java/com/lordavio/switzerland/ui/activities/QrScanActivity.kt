/*
 * Opens the camera once permission is granted and the preview surface exists. It decodes each
 * preview frame as a QR code and stops decoding after the first hit by clearing scanning. The
 * cabinet number cut from the code goes either to the slot report or into a price-plan request.
 * The view model's answer opens the plan, asks about low power first, or turns scanning back on.
 * The camera is released on pause and when the surface is destroyed, and reopened on resume or
 * when the surface is created.
 */
package com.lordavio.switzerland.ui.activities

import android.Manifest
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import androidx.lifecycle.Observer
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityQrScanBinding
import com.lordavio.switzerland.entities.PricePlan
import com.lordavio.switzerland.ui.viewmodel.QrScanViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.utils.dialog.DialogUtil
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.jetbrains.anko.startActivity

/**
 * Scans a cabinet's QR code with the camera. For a rental the code's price plan is fetched and the
 * plan screen opens; opened with type 1 (a failed return being reported) the code goes with the
 * order to the slot report.
 */
@Suppress("DEPRECATION")
class QrScanActivity : BaseActivity<ActivityQrScanBinding, QrScanViewModel>(), SurfaceHolder.Callback,
    Camera.PreviewCallback {

    private var camera: Camera? = null
    /**
     * openCamera needs both this flag and granted, and these can become true in either order.
     */
    private var hasSurface = false
    private var granted = false
    // false while a scanned code is being handled
    private var scanning = true
    /**
     * One reader is reused for every frame and reset after each one.
     */
    private val reader = QRCodeReader()

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_qr_scan

    override fun initVariableId(): Int? = 5

    override fun initData() {
        super.initData()
        binding.scanSurface.holder.addCallback(this)
        // The torch is switched by rewriting the camera parameters; while the camera is closed,
        // the switch has no effect.
        binding.cbLight.setOnCheckedChangeListener { _, isChecked ->
            camera?.let {
                it.parameters = it.parameters.apply {
                    flashMode = if (isChecked) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
                }
            }
        }
        requestPermission({
            // openCamera returns at once unless granted is true.
            granted = it.granted
            openCamera()
        }, arrayOf(Manifest.permission.CAMERA), { finish() }, getString(R.string.Camera_Storage_Permission_Tip))
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The view model's restart event lets the next frame be decoded.
        viewModel.reStartCanEvent.observe(this, Observer { scanning = true })
        viewModel.netPricePlanEvent.observe(this, Observer { plan ->
            // code 1: the cabinet's power banks are low, the user confirms first
            if (plan.code == 1) {
                DialogUtil.instance.showConfirmDialog(this,
                    getString(R.string.QrScan_Page_LowPower),
                    getString(R.string.OrScan_Alert_LowPower, "${plan.maxBc}%"),
                    { openPlan(plan) }, { scanning = true },
                    getString(R.string.QrScan_Page_NotNow), true, getString(R.string.Public_Page_Yes), true)
            } else if (plan.billing != null) {
                openPlan(plan)
            } else {
                // A plan without billing opens nothing, and scanning resumes.
                scanning = true
            }
        })
    }

    private fun openPlan(plan: PricePlan) {
        // The plan goes over as JSON, together with the code held in snoObField.
        startActivity<RentPlanActivity>("paramsJson" to Gson().toJson(plan), "code" to viewModel.snoObField.get())
        finish()
    }

    private fun onScanned(text: String) {
        // the cabinet number is the code's last part: "…?sno=CH0001", "…/CH0001" or "CH0001"
        val sno = text.replace(Regex(".*[/=]"), "")
        // A failure report sends only the cabinet number and the order, not the full text.
        if (intent.getIntExtra("type", 0) == 1) {
            startActivity<OrderSlotReportActivity>("orderNo" to intent.getStringExtra("orderNo"), "SNO" to sno)
            finish()
        } else {
            // Both the cabinet number and the full scanned text go to the price-plan request.
            viewModel.getPricePlan(sno, text)
        }
    }

    override fun onPreviewFrame(data: ByteArray, cam: Camera) {
        // Frames that arrive while a scan is being handled are dropped.
        if (!scanning) return
        val size = cam.parameters.previewSize
        // The whole frame is read as luminance, with no crop and no mirroring.
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        try {
            val result = reader.decode(BinaryBitmap(HybridBinarizer(source)))
            // scanning is cleared before the code is handled, so later frames are skipped until
            // something turns it back on.
            scanning = false
            onScanned(result.text)
        } catch (e: ReaderException) {
            // no code in this frame
        } finally {
            reader.reset()
        }
    }

    private fun openCamera() {
        // Several callbacks call this. The guard opens the camera only once every condition holds
        // and no camera is open yet.
        if (!granted || !hasSurface || camera != null) return
        try {
            camera = Camera.open()?.apply {
                // The preview is turned 90 degrees for display only; decoding still uses the
                // unrotated frame.
                setDisplayOrientation(90)
                setPreviewDisplay(binding.scanSurface.holder)
                setPreviewCallback(this@QrScanActivity)
                startPreview()
            }
        } catch (e: Exception) {
            // On failure, camera stays null, so a later resume or surface callback tries again.
            e.printStackTrace()
        }
    }

    private fun closeCamera() {
        camera?.apply {
            // The preview callback is removed before release, so no frame reaches a released
            // camera.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    override fun onResume() {
        super.onResume()
        openCamera()
    }

    override fun onPause() {
        super.onPause()
        closeCamera()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        hasSurface = true
        openCamera()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The surface flag is cleared first, so openCamera will not reopen until a new surface
        // exists.
        hasSurface = false
        closeCamera()
    }
}
