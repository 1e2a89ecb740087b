/*
 * Collects a report about an order: a short input, a longer description and uploaded images, then
 * submits them as one ReportOrderReq. Images enter through a permission request, a media choice
 * dialog and initTakePhotoManager, whose file path goes to the view model for upload; each upload
 * result comes back on imageUploadEvent and is appended to imageList. imageList is shared by the
 * upload observer, the delete callback, the enable check and the submit handler, and the adapter
 * is refreshed after every change to it.
 */
package com.lordavio.switzerland.ui.activities

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.EditUtil
import com.jalnolio.library_common.utils.StrUtil
import com.jalnolio.library_common.utils.dialog.DialogUtil
import com.bumptech.glide.Glide
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityReportFormBinding
import com.lordavio.switzerland.entities.ReportOrderReq
import com.lordavio.switzerland.ui.adapter.MultiPicAdapter
import com.lordavio.switzerland.ui.adapter.callback.PicClickCallback
import com.lordavio.switzerland.ui.viewmodel.ReportOrderFormViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.google.common.base.Joiner
import com.goyourfly.multi_picture.ImageLoader
import com.goyourfly.multi_picture.MultiPictureView
import com.gyf.immersionbar.ImmersionBar

class OrderFormReportActivity : BaseActivity<ActivityReportFormBinding, ReportOrderFormViewModel>() {
    var picAdapter: MultiPicAdapter? = null
    var selectUri:Uri? = null
    /**
     * Holds upload results in arrival order; submit joins them and deletion removes by adapter
     * index.
     */
    var imageList:MutableList<String> = mutableListOf()

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_report_form
    override fun initVariableId(): Int? = 5
    override fun initData() {
        super.initData()
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).keyboardEnable(false).init()
        binding.let {
            it.headbar.initTitle(this, "", true)
        }
        val orderNo = intent.getStringExtra("orderNo")
        EditUtil.setEditSpaceFilter(binding.edtContent)
        binding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only displays the count; for example 12 characters shows 12/500.
                binding.tvCount.text = "${s.toString().length}/500"
            }
        })
        // Registers a Glide-backed loader on the MultiPictureView class rather than on one view
        // instance.
        MultiPictureView.setImageLoader(object : ImageLoader {
            override fun loadImage(image: ImageView, uri: Uri) {
                Glide.with(image.context).load(uri).into(image)
            }
        })

        initImageAction()

        binding.btSubmit.setThrottleListener {
            // The short input is checked before the images, so with both missing only its hint
            // shows; submission needs both.
            val intput = binding.edtInput.text.toString().trim()
            if (StrUtil.isEmpty(intput)) {
                toastShow(R.string.RentForm_Page_Hint)
                return@setThrottleListener
            }
            if (imageList.isEmpty()) {
                toastShow(R.string.Report_Alert_UploadImage)
                return@setThrottleListener
            }
            val content = binding.edtContent.text.toString().trim()
            // Images are joined with commas, so two entries a and b become a,b; orderNo may be
            // null if the extra was missing.
            viewModel.uploadOrderInfo(ReportOrderReq(orderNo, content, Joiner.on(",").join(imageList), "", 0, 0, intput))
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.imageUploadEvent.observe(this, object : androidx.lifecycle.Observer<String> {
            override fun onChanged(t: String) {
                imageList.add(t!!)
                picAdapter?.reFreshListData(imageList)
            }
        })
        viewModel.enableSetEvent.observe(this, object : androidx.lifecycle.Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                // The enabled flag turns true only when the event is true, at least one image
                // exists and inputObField is not empty; any other case, such as true with no
                // images, sets it false.
                if (t!!) {
                    if (!imageList.isEmpty() && !viewModel.inputObField.get().isNullOrEmpty()) {
                        viewModel.enableObFiled.set(true)
                        return
                    }
                }
                viewModel.enableObFiled.set(false)
            }
        })
    }


    private fun initImageAction() {
        val gridLayoutManager = LinearLayoutManager(this)
        gridLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rcyPic.layoutManager = gridLayoutManager
        picAdapter = MultiPicAdapter(this, 3, object : PicClickCallback {
            override fun onAddClick() {
                // The three permissions are requested together, with showMediaSelect passed as the
                // callback that opens the media choice.
                requestPermission({

                    showMediaSelect()
                }, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                    tips = getString(R.string.Camera_Storage_Permission_Tip))
            }

            override fun onDeleteClick(index: Int) {
                // An index outside the list is ignored; deleteFile is given the entry before it is
                // removed.
                if (!imageList.isEmpty() && index <= imageList.size - 1) {
                    viewModel.deleteFile(imageList.get(index))
                    imageList.removeAt(index)
                    picAdapter?.reFreshListData(imageList)
                }
                // With no images left the flag is cleared regardless of the input text.
                if (imageList.isEmpty() ) {
                    viewModel.enableObFiled.set(false)
                }
            }
        })
        picAdapter?.reFreshListData(imageList)
        binding.rcyPic.setAdapter(picAdapter)
    }

    fun showMediaSelect() {
        DialogUtil.getInstance().showSelectDialog(this) {
            // 20 and 21 are the two media choices offered by the select dialog
            if (it == 20 || it == 21) {
                // The path is uploaded and the uri kept in selectUri, which holds only the latest
                // pick.
                initTakePhotoManager(this, it) { path, uri ->
                    viewModel.upLoadImage(path)
                    this@OrderFormReportActivity.selectUri = uri
                }
            }
        }
    }
}
