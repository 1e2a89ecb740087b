/*
 * Collects a slot report for an order: a position number, a text description, uploaded pictures
 * and, for some cabinets, a layer. The order number and SNO arrive as intent extras, and the SNO
 * also starts a cabinet-type check in the view model. Picked photos go to the view model for
 * upload. Each result it emits is added to imageList, which the picture adapter mirrors.
 * Submitting checks the inputs in turn and sends one ReportOrderReq, while the layer popup is
 * opened through a view-model event.
 */
package com.lordavio.switzerland.ui.activities

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityReportOrderSlotBinding
import com.lordavio.switzerland.entities.ReportOrderReq
import com.lordavio.switzerland.ui.adapter.LayerAdapter
import com.lordavio.switzerland.ui.adapter.MultiPicAdapter
import com.lordavio.switzerland.ui.adapter.callback.ListItemListener
import com.lordavio.switzerland.ui.adapter.callback.PicClickCallback
import com.lordavio.switzerland.ui.viewmodel.ReportOrderSlotViewModel
import com.jalnolio.library_common.adapter.BaseRecyclerAdapter
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.EditUtil
import com.jalnolio.library_common.utils.StrUtil
import com.jalnolio.library_common.utils.dialog.DialogUtil
import com.google.common.base.Joiner
import com.gyf.immersionbar.ImmersionBar

/**
 * 格口上报
 */
class OrderSlotReportActivity :BaseActivity<ActivityReportOrderSlotBinding,ReportOrderSlotViewModel>(){

    var picAdapter: MultiPicAdapter? = null
    var selectUri: Uri?=null
    /**
     * Holds the strings emitted by imageUploadEvent in upload order, so list indexes match the
     * adapter positions that onDeleteClick receives.
     */
    var imageList = mutableListOf<String>()
    private var layerWindow: PopupWindow? = null
    /**
     * Zero means no layer was picked; the popup stores the row position plus one, so the first row
     * gives 1.
     */
    private var selectLayer = 0
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_report_order_slot
    }

    // data-binding variable id of the view model
    override fun initVariableId(): Int? {
        return 5
    }

    override fun initData() {
        super.initData()
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).keyboardEnable(false).init()
        binding.headbar.initTitle(this,"",true)
        val orderNo = intent.getStringExtra("orderNo")
        // Extras are copied into the view model only when present, so a missing extra leaves its
        // existing value unchanged.
        if (orderNo!=null){
            viewModel.orderNo = orderNo
        }
        val sno = intent.getStringExtra("SNO")
        if (sno!=null){
            viewModel.snoStr = sno
            // The cabinet-type check runs only when an SNO extra was supplied.
            viewModel.checkCabinetType(sno)
        }
        EditUtil.setEditSpaceFilter(binding.edtContent)
        binding.edtContent.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Recomputed after every edit, for example 12 characters shows "12/500".
                binding.tvCount.text = "${p0.toString().length}/500"
            }
        })

        initImageAction()
        binding.btSubmit.setThrottleListener {
            // The layer is required only while isBigField is true; with selectLayer still 0,
            // submission stops here.
            if (viewModel.isBigField.get()!!){
                if (selectLayer == 0){
                    toastShow(R.string.RentPos_Page_LayerHint)
                    return@setThrottleListener
                }
            }
            val posStr = binding.edtPosInput.text.toString().trim()
            if (StrUtil.isEmpty(posStr)){
                toastShow(R.string.RentPos_Page_PosHint)
                return@setThrottleListener
            }
            // Non-numeric or out-of-range input becomes 0 and fails the same check as empty input,
            // while "07" parses to 7.
            val posNum = posStr.toIntOrNull() ?: 0
            if (posNum < 1){
                toastShow(R.string.RentPos_Page_PosHint)
                return@setThrottleListener
            }
            // At least one successfully uploaded image is required before a request is built.
            if (imageList.isEmpty()){
                toastShow(R.string.Report_Alert_UploadImage)
                return@setThrottleListener
            }
            val content = binding.edtContent.text.toString().trim()
            // Image strings are comma-joined, so ["a","b"] becomes "a,b"; orderNo and sno are the
            // extras read above and may be null.
            val reportOrderReq =
                ReportOrderReq(orderNo, content,Joiner.on(",").join(imageList), sno, selectLayer, posNum)
            viewModel.uploadOrderInfo(reportOrderReq)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.layerObEvent.observe(this, Observer {
            showLayerWindow()
        })
        viewModel.imageUploadEvent.observe(this, Observer{
            // Each upload result is appended, then the adapter is refreshed with the whole list.
            imageList.add(it)
            picAdapter?.reFreshListData(imageList)
        })

        viewModel.enableBtEvent.observe(this, Observer {
            if (it){
                // A true event enables the button only if images exist and the position field is
                // non-empty; a false event always disables it.
                viewModel.enableObFiled.set(imageList.isNotEmpty() && !viewModel.inputPosField.get().isNullOrEmpty())
            }else{
                viewModel.enableObFiled.set(false)
            }
        })
    }

    /**
     * 初始化图片选择，删除操作
     */
    private fun initImageAction() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rcyPic.layoutManager = linearLayoutManager
        picAdapter = MultiPicAdapter(this,3,object :PicClickCallback{
            override fun onAddClick() {
                // The media picker opens only from the callback that requestPermission runs, so it
                // is skipped unless the permission request goes through.
                requestPermission({
                    showMediaSelect()
                },arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA),
                    tips = getString(R.string.Camera_Storage_Permission_Tip))
            }
            override fun onDeleteClick(position: Int) {
               if (!imageList.isEmpty()){
                   // Out-of-range positions are ignored; deleteFile gets the stored string before
                   // removeAt shifts the later entries.
                   if (position <= imageList.size-1){
                       viewModel.deleteFile(imageList[position])
                       imageList.removeAt(position)
                       picAdapter?.reFreshListData(imageList)
                   }
               }
               if (imageList.isEmpty()){
                   // Posting false makes the enableBtEvent observer disable the button once no
                   // image is left.
                   viewModel.enableBtEvent.value = false
               }
            }
        })
        picAdapter?.reFreshListData(imageList)
        binding.rcyPic.adapter = picAdapter
    }

    /**
     * 图片选择框
     */
    fun showMediaSelect(){
        DialogUtil.getInstance().showSelectDialog(this) { index: Int ->
            // 20: camera, 21: gallery
            if (index == 20 || index == 21){
                // The compressed file is uploaded through the view model, and the photo Uri is
                // kept in selectUri.
                initTakePhotoManager(this@OrderSlotReportActivity, index) { compressFileName: String, photoUri: Uri? ->
                    viewModel.upLoadImage(compressFileName)
                    selectUri = photoUri
                }
            }
        }
    }

    /**
     * 选择层数
     */
    private fun showLayerWindow(){
        if (layerWindow != null){
            // A popup that is already showing is left alone, so repeated events do not stack
            // windows.
            if (layerWindow?.isShowing!!){
                return
            }
        }
        if (layerWindow != null){
            layerWindow = null
        }
        // A new window is built for every showing, with 10 as the layer limit. A tap writes the
        // row text to tvLayer, stores position+1 (row 0 becomes layer 1) and dismisses the window.
        layerWindow = getSelectLayer(this,10,object :ListItemListener{
            override fun onItemClick(position: Int, content: String) {
                binding.tvLayer.text = content
                selectLayer = position+1
                layerWindow!!.dismiss()
            }
        })
        // The popup is anchored directly below the layer selector with no offset.
        layerWindow?.showAsDropDown(binding.layerSelect,0,0)
    }
    /**
     * Inflates the layer list layout, fills it with a LayerAdapter capped at maxLayer and forwards
     * each tap as position and item text to clickListener. It returns a focusable, wrap-content
     * popup without showing it.
     */
    private fun getSelectLayer(
        context: Activity,
        maxLayer: Int,
        clickListener: ListItemListener?
    ): PopupWindow {
        val popupView =
            LayoutInflater.from(context).inflate(R.layout.layout_dialog_layer, null, false)
        val rcyLayer = popupView.findViewById<RecyclerView>(R.id.layer_list)
        rcyLayer.layoutManager = LinearLayoutManager(context)
        val adapter = LayerAdapter(context)
        adapter.setMaxLayer(maxLayer)
        adapter.onItemClickListener =
            object : BaseRecyclerAdapter.OnItemClickListener<Any> {
                override fun onItemClick(
                    pos: Int,
                    item: Any
                ) {
                    clickListener?.onItemClick(pos, item.toString())
                }
            }
        rcyLayer.adapter = adapter
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // A transparent background together with outside touchability lets a touch outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        return popupWindow
    }


}
