/*
 * Builds a fault report from the checked fault boxes, the free text, the uploaded images and the
 * "orderNo" intent extra, then passes it to viewModel.uploadFaulty. Images enter imageList only
 * through imageUploadEvent after the view model uploads a picked file. They leave only through the
 * adapter's delete callback, and the list is refreshed into the adapter after each change.
 * Checkbox changes and image deletion post to enableBtEvent. Its observer sets isEnabledField from
 * the selection, images and text.
 */
package com.lordavio.switzerland.ui.activities

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityReportFaultyBinding
import com.lordavio.switzerland.entities.ReportFaultyReq
import com.lordavio.switzerland.ui.adapter.MultiPicAdapter
import com.lordavio.switzerland.ui.adapter.callback.PicClickCallback
import com.lordavio.switzerland.ui.viewmodel.ReportFaultyViewModel
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.EditUtil
import com.jalnolio.library_common.utils.StrUtil
import com.jalnolio.library_common.utils.dialog.DialogUtil
import com.google.common.base.Joiner
import com.gyf.immersionbar.ImmersionBar
import com.jalnolio.library_common.PHOTO_ALBUM
import com.jalnolio.library_common.PHOTO_CAMERA

class ReportFaultyActivity : BaseActivity<ActivityReportFaultyBinding, ReportFaultyViewModel>() {

    override fun initVariableId(): Int {
        return 5
    }

    /**
     * Created in initImageAction, so it stays null until initData has run.
     */
    var picAdapter: MultiPicAdapter? = null
    /**
     * Holds the strings delivered by imageUploadEvent, in upload order. The adapter, the delete
     * callback and the submit click all share this list.
     */
    var imageList: MutableList<String> = mutableListOf()
    /**
     * Rebuilt on each submit click and holds checkbox indexes as strings.
     */
    var checkboxStates: MutableList<String> = mutableListOf()

    override fun initData() {
        super.initData()
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f) // 沉浸式状态栏
            .keyboardEnable(false)
            .init()
        binding.headbar.initTitle(this, getString(R.string.ReportFaulty_Page_Title), true)
        val orderNo = intent.getStringExtra("orderNo")
        EditUtil.setEditSpaceFilter(binding.edtContent)
        binding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length, for example 12 characters shows "12/500".
                binding.tvCount.text = "${s.toString().length}/500"
            }

        })
        //图片添加删除操作
        initImageAction()
        // The order of this list fixes the indexes sent with the report: cbOther is 0, cbCable 1,
        // cbTip 2, cbBattery 3 and cbLight 4.
        val checkboxList =
            listOf(binding.cbOther, binding.cbCable, binding.cbTip, binding.cbBattery, binding.cbLight)
        checkboxList.forEachIndexed { index, checkBox ->
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                var isSelect = false
                // All boxes are rescanned, so unchecking one box still counts as selected while
                // another box stays checked.
                checkboxList.forEach {
                    if(it.isChecked){
                        isSelect = true
                    }
                }
                viewModel.isSelectBox = isSelect
                // The observer combines this selection flag with the images and text before
                // changing the button.
                viewModel.enableBtEvent.postValue(isSelect)
            }
        }
        binding.btSubmit.setThrottleListener {
            //获取选择项角标
            checkboxStates.clear()
            checkboxList.forEachIndexed { index, checkBox ->
                if (checkBox.visibility == View.VISIBLE && checkBox.isChecked) {
                    checkboxStates.add(index.toString())
                }
            }
            if (checkboxStates.isEmpty()) {
                toastShow(R.string.ReportFaulty_Page_FaultySelect)
                return@setThrottleListener
            }
            val content = binding.edtContent.text.toString().trim()
            // Either an image or some text is enough. The text is trimmed, so text made only of
            // spaces counts as empty here.
            if (imageList.isEmpty() && StrUtil.isEmpty(content)) {
                toastShow(R.string.ReportFaulty_Page_UploadImage)
                return@setThrottleListener
            }
            viewModel.uploadFaulty(
                ReportFaultyReq(
                    Joiner.on(",").join(checkboxStates),
                    content,
                    Joiner.on(",").join(imageList),
                    orderNo
                )
            )
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.imageUploadEvent.observe(this, Observer {
            imageList.add(it)
            picAdapter?.reFreshListData(imageList)
        })
        viewModel.enableBtEvent.observe(this, Observer {
            val content = binding.edtContent.text.toString()
            // The posted value is applied only when a box is selected and there is an image or
            // text. Otherwise the button is forced off. For example, deleting the last image with
            // no text gives false.
            if(viewModel.isSelectBox && (imageList.isNotEmpty() || content.isNotEmpty())){
                viewModel.isEnabledField.set(it)
            }else{
                viewModel.isEnabledField.set(false)
            }
        })
    }

    private fun initImageAction() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL)
        binding.rcyPic.layoutManager = linearLayoutManager
        picAdapter = MultiPicAdapter(this, 3, object : PicClickCallback {
            override fun onDeleteClick(index: Int) {
                // Out-of-range indexes are ignored. deleteFile runs before removeAt because it
                // needs the item at that index.
                if (imageList.isNotEmpty() && index <= imageList.size - 1) {
                    viewModel.deleteFile(imageList[index])
                    imageList.removeAt(index)
                    picAdapter?.reFreshListData(imageList)
                }
                // With no images left, the observer rechecks the boxes and the text to decide the
                // button state.
                if(imageList.isEmpty()){
                    viewModel.enableBtEvent.postValue(true)
                }
            }

            override fun onAddClick() {
                // The first lambda opens the media chooser, and the second does nothing.
                requestPermission(
                    { showMediaSelect() },
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ),
                    {},
                    getString(R.string.Camera_Storage_Permission_Tip)
                )
            }

        })
        // The adapter gets the list, still empty at this point, before it is attached to the
        // RecyclerView.
        picAdapter?.reFreshListData(imageList)
        binding.rcyPic.adapter = picAdapter
    }

    fun showMediaSelect() {
        // Camera and album are handled the same way: the returned path goes to upLoadImage, and
        // its result comes back through imageUploadEvent. Any other type does nothing.
        DialogUtil.getInstance().showSelectDialog(this) { type ->
            when (type) {
                PHOTO_CAMERA -> {
                    initTakePhotoManager(this, type) { path, uri ->
                        viewModel.upLoadImage(path)
                    }
                }
                PHOTO_ALBUM -> {
                    initTakePhotoManager(this, type) { path, uri ->
                        viewModel.upLoadImage(path)
                    }
                }
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_report_faulty
    }
}
