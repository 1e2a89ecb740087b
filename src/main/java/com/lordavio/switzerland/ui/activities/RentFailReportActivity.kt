/*
 * Collects a text description and at least one uploaded photo for an order, then submits them as a
 * report. Tapping add asks for storage and camera permissions, then opens a dialog to pick the
 * camera or the album, and the chosen file path goes to viewModel.upLoadImage. Each value that
 * imageUploadEvent emits is appended to imageList, and the horizontal adapter is redrawn from that
 * list. Deleting a picture asks the view model to delete that entry and drops it from the list.
 * Submit joins the list with commas into a RentFailedReq, together with the trimmed text and the
 * "orderNo" extra.
 */
package com.lordavio.switzerland.ui.activities

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityRentFailedReportBinding
import com.lordavio.switzerland.entities.RentFailedReq
import com.lordavio.switzerland.ui.adapter.MultiPicAdapter
import com.lordavio.switzerland.ui.adapter.callback.PicClickCallback
import com.lordavio.switzerland.ui.viewmodel.RentFailedRpViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.EditUtil
import com.jalnolio.library_common.utils.dialog.DialogUtil
import com.google.common.base.Joiner
import com.gyf.immersionbar.ImmersionBar
import com.jalnolio.library_common.PHOTO_ALBUM
import com.jalnolio.library_common.PHOTO_CAMERA

class RentFailReportActivity :
    BaseActivity<ActivityRentFailedReportBinding, RentFailedRpViewModel>() {
    /**
     * Built in initImageAction; both the upload observer and the delete callback redraw the
     * pictures through it, using safe calls.
     */
    var picAdapter: MultiPicAdapter? = null
    var selectUri: Uri? = null
    /**
     * Holds the strings emitted by imageUploadEvent, in arrival order; an index here matches the
     * adapter position passed to onDeleteClick, and the list is what gets joined on submit.
     */
    var imageList: MutableList<String> = mutableListOf()
    override fun initVariableId(): Int {
        return 5
    }

    override fun initData() {
        super.initData()
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).keyboardEnable(false).init()
        binding.headbar.initTitle(this, "", true)
        // May be null when the extra is absent; it is still passed into RentFailedReq as is.
        val orderNo = intent.getStringExtra("orderNo")
        EditUtil.setEditSpaceFilter(binding.edtContent)
        binding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter is recomputed on every edit from the full current length, e.g. 12
                // characters show "12/500".
                binding.tvCount.text = "${s.toString().length}/500"
            }

        })
        initImageAction()
        binding.btSubmit.setThrottleListener {
            // A report needs at least one uploaded image, while the text may be empty.
            if (imageList.isEmpty()) {
                toastShow(R.string.Report_Alert_UploadImage)
            } else {
                // The images are joined with commas, e.g. ["a", "b"] becomes "a,b".
                val reportInfo = RentFailedReq(
                    binding.edtContent.text.toString().trim(),
                    Joiner.on(",").join(imageList),
                    orderNo
                )
                viewModel.uploadRentInfo(reportInfo)
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.imageUploadEvent.observe(this, Observer {
            // Pictures appear in the order their uploads finish, not the order they were picked.
            imageList.add(it)
            picAdapter?.reFreshListData(imageList)
        })

    }

    private fun initImageAction() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        binding.rcyPic.layoutManager = linearLayoutManager
        picAdapter = MultiPicAdapter(this, 3, object : PicClickCallback {
            override fun onDeleteClick(index: Int) {
                if (imageList.isNotEmpty()) {
                    // An index past the end is ignored, e.g. with 2 images an index of 2 changes
                    // nothing; the entry is read for deleteFile before removeAt drops it.
                    if (index <= imageList.size - 1) {
                        viewModel.deleteFile(imageList[index])
                        imageList.removeAt(index)
                        picAdapter?.reFreshListData(imageList)
                    }
                }
                // Runs even when nothing was removed, so isEnabledField is cleared whenever the
                // list is empty after a delete tap.
                if (imageList.isEmpty()) {
                    viewModel.isEnabledField.set(false)
                }
            }

            override fun onAddClick() {
                // showMediaSelect is handed to requestPermission as the action to run for these
                // three permissions.
                requestPermission(
                    { showMediaSelect() },
                    arrayOf(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                    ),
                    tips = getString(R.string.Camera_Storage_Permission_Tip)
                )
            }
        })
        // Draws the adapter once from the list as it is now, which is empty on first setup.
        picAdapter?.reFreshListData(imageList)
        binding.rcyPic.adapter = picAdapter
    }

    fun showMediaSelect() {
        DialogUtil.getInstance().showSelectDialog(
            this
        ) { type ->
            // Only the two media source choices of the select dialog start the photo manager
            when (type) {
                PHOTO_CAMERA -> {
                    // Both path and uri are force-unwrapped, so the callback needs both to be
                    // non-null or it throws.
                    initTakePhotoManager(this, type) { path, uri ->
                        viewModel.upLoadImage(path!!)
                        selectUri = uri!!
                    }
                }
                PHOTO_ALBUM -> {
                    initTakePhotoManager(this, type) { path, uri ->
                        viewModel.upLoadImage(path!!)
                        selectUri = uri!!
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_rent_failed_report
    }
}
