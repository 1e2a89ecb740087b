/*
 * Lets the user write feedback, attach pictures and submit both with a category id held in the
 * view model. Pictures are chosen from camera or album after a permission request and uploaded by
 * the view model. Each value from imageUploadEvent is appended to imageList, which the adapter
 * shows and which a delete trims. imageList is the shared state: submit joins it into FeedbackReq,
 * and the enableBtEvent observer checks it with the text and radioIdField to set isEnabledField.
 * Submitting needs either text or at least one picture.
 */
package com.lordavio.switzerland.ui.activities

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityFeedbackBinding
import com.lordavio.switzerland.entities.FeedbackReq
import com.lordavio.switzerland.ui.adapter.MultiPicAdapter
import com.lordavio.switzerland.ui.adapter.callback.PicClickCallback
import com.lordavio.switzerland.ui.viewmodel.FeedBackViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.EditUtil
import com.jalnolio.library_common.utils.StrUtil
import com.jalnolio.library_common.utils.dialog.DialogUtil
import com.google.common.base.Joiner
import com.jalnolio.library_common.PHOTO_ALBUM
import com.jalnolio.library_common.PHOTO_CAMERA

class FeedBackActivity : BaseActivity<ActivityFeedbackBinding, FeedBackViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_feedback

    override fun initVariableId(): Int? {
        return 5
    }

    override fun initData() {
        super.initData()
        binding.headbar.initTitle(this, getString(R.string.Feedback_Page_Title), true)
        EditUtil.setEditSpaceFilter(binding.edtContent)
        binding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Counts the raw length, spaces included, so "hello" shows "5/500"; this class
                // only displays the 500 and does not enforce it.
                binding.tvCount.text = "${s.toString().length}/500"
            }
        })
        initImageAction()
        binding.btSubmit.setThrottleListener {
            // Trimmed, so text made only of whitespace counts as empty here.
            val content = binding.edtContent.text.toString().trim()
            // Blocks only when both are empty; a picture alone or text alone is enough to submit.
            if (imageList.isEmpty() && StrUtil.isEmpty(content)) {
                toastShow(R.string.ReportFaulty_Page_UploadImage)
                return@setThrottleListener
            }
            // Pictures travel as one comma-joined string, so ["a.jpg","b.jpg"] becomes
            // "a.jpg,b.jpg" and an empty list becomes "".
            viewModel.feedback(
                FeedbackReq(
                    content, Joiner.on(",").join(imageList),
                    viewModel.radioIdField.get()
                )
            )
        }
    }
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.imageUploadEvent.observe(this, Observer {
            // Entries keep arrival order, and the adapter is refreshed with the same list after
            // each append.
            imageList.add(it)
            picAdapter?.reFreshListData(imageList)
        })
        // The posted value only decides the state once both checks below pass.
        viewModel.enableBtEvent.observe(this, Observer {
            val content = binding.edtContent.text.toString()
            // A category id of zero or below disables the button whatever text or pictures exist.
            if (viewModel.radioIdField.get() <= 0) {
                viewModel.isEnabledField.set(false)
                return@Observer
            }
            // Neither text nor pictures also disables it.
            if (imageList.isEmpty() && content.isEmpty()) {
                viewModel.isEnabledField.set(false)
                return@Observer
            }
            viewModel.isEnabledField.set(it)
        })
    }
    var picAdapter: MultiPicAdapter? = null
    /**
     * Shared by the adapter, the delete callback, the submit check and the enable observer; each
     * change is followed by reFreshListData.
     */
    var imageList: MutableList<String> =
        ArrayList()

    private fun initImageAction() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rcyPic.layoutManager = linearLayoutManager
        picAdapter =
            MultiPicAdapter(this, 3, object : PicClickCallback {
                override fun onDeleteClick(position: Int) {
                    // The bounds check skips positions that no longer exist in the list.
                    if (!imageList.isEmpty() && position <= (imageList.size - 1)) {
                        // deleteFile gets the entry before removal, because removeAt shifts later
                        // indices down.
                        viewModel.deleteFile(imageList[position])
                        imageList.removeAt(position)
                        picAdapter?.reFreshListData(imageList)
                    }
                    if (imageList.isEmpty()) {
                        // With no images left, the observer rechecks text and category to
                        // decide the button state.
                        viewModel.enableBtEvent.postValue(true)
                    }
                }

                override fun onAddClick() {
                    // showMediaSelect runs only through requestPermission's grant callback, after
                    // camera and storage access are asked for.
                    requestPermission(
                        {
                            showMediaSelect()
                        }, arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                        ),
                        tips = getString(R.string.Camera_Storage_Permission_Tip)
                    )
                }
            })
        picAdapter?.reFreshListData(imageList)
        binding.rcyPic.adapter = picAdapter
    }

    internal fun showMediaSelect() {
        DialogUtil.getInstance().showSelectDialog(this) {
            // the camera and album choices of the select dialog
            when (it) {
                // Camera and album share one path; any other choice does nothing.
                PHOTO_CAMERA, PHOTO_ALBUM -> {
                    // Only the path is uploaded; the result comes back through imageUploadEvent,
                    // observed in initViewObservable.
                    initTakePhotoManager(this, it) { path, uri ->
                        viewModel.upLoadImage(path)
                    }
                }
            }
        }
    }
}
