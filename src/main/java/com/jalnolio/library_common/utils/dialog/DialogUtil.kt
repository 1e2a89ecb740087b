/*
 * Builds and shows the app's common dialogs from inflated layouts: alert and confirm boxes, a text
 * input box, update, network and freeze notices, bottom and centered choice lists, and a photo
 * source picker. Most builders use one shared `dialog` field, so opening any of them first clears
 * the previous one through `cleanDialog`. The update, network, freeze and loading dialogs each
 * have their own field, so they can stay on screen alongside the shared one. Each builder inflates
 * a layout, has `DialogHelper` create the dialog, wires the buttons, sizes it with
 * `adjustSizeGravity` and then shows it.
 */
package com.jalnolio.library_common.utils.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalnolio.library_common.PHOTO_ALBUM
import com.jalnolio.library_common.PHOTO_CAMERA
import com.jalnolio.library_common.R
import com.jalnolio.library_common.adapter.BottomSheetAdapter
import com.jalnolio.library_common.base.AppManager
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.jalnolio.library_common.bus.event.EventCode
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.helper.CheckHelper
import com.jalnolio.library_common.helper.SheetData
import com.jalnolio.library_common.helper.SingleCheckHelper
import com.jalnolio.library_common.utils.AppUtil
import com.jalnolio.library_common.utils.ScreenUtil
import com.jalnolio.library_common.utils.SearchEditText
import com.jalnolio.library_common.utils.StrUtil
import com.jalnolio.library_common.utils.ToastUtils
import com.jalnolio.library_common.widget.DialogHeadbar
import com.bumptech.glide.Glide

import java.util.ArrayList

/**
 * Acts as the cancel listener of its own `DialogHelper`, so a cancel reported by the helper clears
 * the shared dialog slot.
 */
open class DialogUtil : DialogHelper.OnDialogCancelListener {

    /**
     * Built with `this` as its cancel listener. If it is null, every builder skips creating a
     * dialog, and the methods that return `dialog!!` then throw.
     */
    var helper: DialogHelper? = DialogHelper(this)

    /**
     * Routes the helper's cancel callback into `cleanDialog`, so a cancelled shared dialog does
     * not stay referenced.
     */
    override fun onCancelListener(dialog: DialogInterface?) {
        cleanDialog()
    }

    /**
     * Each field holds at most one live dialog of its kind. A builder dismisses or clears its own
     * field before assigning a new dialog to it.
     */
    var loadingDialog: Dialog? = null
    /**
     * Shared by the confirm, edit, sheet and select builders. Only one of them is held at a time.
     */
    var dialog: Dialog? = null
    var updateDialog: Dialog? = null
    var netDialog: Dialog? = null
    var freezeDialog: Dialog? = null

    companion object {
        /**
         * Created once, on first access, by the default synchronized `lazy`. The getter is renamed
         * so Java callers can reach it by the name `instance`.
         */
        @get:JvmName("instance")
        val instance: DialogUtil by lazy { DialogUtil() }
        /**
         * Returns the same lazily created singleton, for callers that expect a getter method.
         */
        fun getInstance(): DialogUtil = instance
    }

    fun showLoading(context: Context) {
        // Clears any earlier loading dialog first, so repeated calls never stack loading windows.
        dismissLoading()
        if (null != helper) {
            loadingDialog = helper!!.getLoadingDialog(
                context,
                context.getString(R.string.loading), true
            )
        }
        // Outside taps cannot close it. The safe call does nothing when no dialog was created.
        loadingDialog?.setCanceledOnTouchOutside(false)
        // `show()` can throw, for example when the window can no longer be attached. That
        // exception is printed and not passed on to the caller.
        try {
            loadingDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissLoading() {
        // Setting the field to null afterwards lets `showLoading` and later calls treat the slot
        // as empty.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * 清空dialog
     */
    fun cleanDialog() {
        // Called at the start of every shared-dialog builder and from the helper's cancel
        // callback. It is harmless when `dialog` is already null.
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Shows whatever the shared field holds at call time. Builders call it last, after sizing.
     */
    fun showDialog() {
        dialog?.show()
    }

    /**
     * 以下各个Dialog
     */

    /**
     * 二次确认提示框
     */
    fun showConfirmDialog(
        context: Activity,
        title: String,
        msg: String,
        confirmAction: () -> Unit = {},
        cancelAction: (() -> Unit)? = {},
        left: String? = null,
        isShowLeft: Boolean = true,
        right: String? = null,
        isShowRight: Boolean = true,
        isShowAvatar: Boolean = false,
        name: String? = null,
        icon: String? = null
    ): Dialog {
        // Replaces whatever shared dialog is open. The new one is not cancelable on outside touch,
        // as the `false` flag is passed to the helper.
        cleanDialog()
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_dialog_ios, null)
        dialog =
            helper?.createBaseDialog(context, R.style.AlertDialogStyle, false, view)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)
        val tvOk = view.findViewById<TextView>(R.id.tv_ok)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvVertical = view.findViewById<TextView>(R.id.tv_vertical)

        val llAvatar = view.findViewById<LinearLayout>(R.id.ll_avatar)
        val ivAvatar = view.findViewById<ImageView>(R.id.iv_avatar)
        val tvName = view.findViewById<TextView>(R.id.tv_name)

        // When `icon` is empty, Glide is skipped and the image view keeps its layout default. When
        // it is set, `ic_avatar` is shown both while loading and on failure.
        llAvatar.visibility = if (isShowAvatar) View.VISIBLE else View.GONE
        if (!StrUtil.isEmpty(icon)) {
            Glide.with(context)
                .load(icon)
                .error(R.mipmap.ic_avatar)
                .placeholder(R.mipmap.ic_avatar)
                .into(ivAvatar)
        }
        if (name != null) {
            tvName.text = name
        }

        // The listener reads the shared field at click time. Dismissing before running the action
        // means a new dialog that the action opens is not closed here. Exceptions from
        // `confirmAction` are swallowed, but those from `cancelAction` are not.
        tvOk.setOnClickListener {
            dialog?.dismiss()
            try {
                confirmAction()
            } catch (e: Exception) {
            }
        }
        tvCancel.setOnClickListener {
            dialog?.dismiss()
            cancelAction?.invoke()
        }
        // The title is only made visible when it is non-empty. Otherwise its visibility stays as
        // the layout defines.
        if (!StrUtil.isEmpty(title)) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        }
        tvMsg.text = msg

        // The divider appears only when both buttons do. For example, `isShowLeft = false` leaves
        // a single OK button with no divider.
        tvVertical.visibility = if (isShowLeft && isShowRight) {
            View.VISIBLE
        } else {
            View.GONE
        }

        tvCancel.visibility = if (isShowLeft) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvOk.visibility = if (isShowRight) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // A null label keeps the layout's default button text.
        if (left != null) {
            tvCancel.text = left
        }
        if (right != null) {
            tvOk.text = right
        }
        // Width is 80% of the screen width. For example, a 1080 px wide screen gives `(1080 *
        // 0.8).toInt()` = 864 px, centered.
        helper?.adjustSizeGravity(dialog, (ScreenUtil.getScreenSize(context).x * 0.8).toInt(), 0, Gravity.CENTER)
        showDialog()
        // The `!!` throws if the helper is null or returned no dialog.
        return dialog!!
    }

    /**
     * 输入框弹窗
     */
    fun showEditDialog(
        context: Activity,
        title: String,
        hit: String?,
        confirmAction: (String) -> Unit = {},
        cancelAction: () -> Unit = {},
        left: String? = null,
        isShowLeft: Boolean = true,
        right: String? = null,
        isShowRight: Boolean = true,
        isEmail: Boolean = false
    ): Dialog {
        cleanDialog()
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_dialog_edit, null)
        dialog =
            helper?.createBaseDialog(context, R.style.AlertDialogStyle, false, view)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val editText = view.findViewById<SearchEditText>(R.id.edit_msg)
        val tvOk = view.findViewById<TextView>(R.id.tv_ok)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvVertical = view.findViewById<TextView>(R.id.tv_vertical)

        // `hit` pre-fills the field as real text and is not set as a hint.
        if (hit != null) {
            editText.setText(hit)
        }
        // Non-email input is capped at 40 characters. Email input has no length filter.
        if (!isEmail) {
            editText.filters =
                arrayOf<InputFilter>(
                    InputFilter.LengthFilter(40)
                )
        }
        // The watcher is added after the pre-fill, so the OK button's starting state comes from
        // the layout. From the first edit on, an empty field disables the button and dims it to
        // alpha 0.5.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tvOk.isEnabled = !StrUtil.isEmpty(s.toString())
                tvOk.alpha = if (StrUtil.isEmpty(s.toString())) {
                    0.5f
                } else {
                    1.0f
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        tvOk.setOnClickListener {
            // An invalid email shows a toast and returns early, so the dialog stays open for
            // correction.
            if (isEmail && !StrUtil.emailFormat(editText.text.toString())) {
                ToastUtils.show(context.getString(R.string.Profile_Alert_ErrorEmail))
                return@setOnClickListener
            }
            // The keyboard is hidden while the edit text still has its window token, which is
            // before the dismiss.
            hideInputKeyboard(context, editText)
            dialog?.dismiss()
            try {
                confirmAction(editText.text.toString())
            } catch (e: Exception) {
            }
        }
        tvCancel.setOnClickListener {
            hideInputKeyboard(context, editText)
            dialog?.dismiss()
            cancelAction()
        }
        if (!StrUtil.isEmpty(title)) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        }
        tvVertical.visibility = if (isShowLeft && isShowRight) {
            View.VISIBLE
        } else {
            View.GONE
        }

        tvCancel.visibility = if (isShowLeft) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvOk.visibility = if (isShowRight) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (left != null) {
            tvCancel.text = left
        }
        if (right != null) {
            tvOk.text = right
        }
        helper?.adjustSizeGravity(dialog, (ScreenUtil.getScreenSize(context).x * 0.8).toInt(), 0, Gravity.CENTER)
        showDialog()
        return dialog!!
    }

    /**
     * 关闭键盘事件
     */
    private fun hideInputKeyboard(context: Activity, v: EditText) {
        // Uses the activity's input method service and the edit text's window token with no flags.
        // Clearing focus then stops the field from pulling the keyboard back.
        val imm = context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        v.clearFocus()
    }


    /**
     * app versionUpdate
     */
    fun showUpdateDialog(
        confirmAction: () -> Unit = {},
        cancelAction: () -> Unit = {},
        isShowLeft: Boolean = true,
        isShowRight: Boolean = true,
        content: String = ""
    ) {
        // The host is the current activity from `AppManager`, not a passed context. Its own
        // `updateDialog` field keeps it apart from `cleanDialog`.
        val activity = AppManager.instance.currentActivity()
        updateDialog?.dismiss()
        updateDialog = null
        val view =
            LayoutInflater
                .from(activity).inflate(R.layout.layout_dialog_ios_update, null)
        updateDialog =
            helper
                ?.createBaseDialog(activity, R.style.AlertDialogStyle, false, view)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)
        val tvOk = view.findViewById<TextView>(R.id.tv_ok)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvVertical = view.findViewById<TextView>(R.id.tv_vertical)

        // If `startStoreNow` throws, `confirmAction` is skipped and the exception is swallowed.
        // The dialog has already been dismissed either way.
        tvOk.setOnClickListener {
            updateDialog?.dismiss()
            try {
                AppUtil.startStoreNow(activity)
                confirmAction()
            } catch (e: Exception) {
            }
        }
        tvCancel.setOnClickListener {
            updateDialog?.dismiss()
            cancelAction()
        }
        // Title, message and both button labels always come from fixed string resources. The
        // caller only controls which buttons are visible.
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = activity.getString(R.string.Version_Title)

        tvMsg.text = activity.getString(R.string.Version_Content)
        tvVertical.visibility = if (isShowLeft && isShowRight) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvCancel.visibility = if (isShowLeft) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvOk.visibility = if (isShowRight) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvCancel.text = activity.getString(R.string.Version_Btn_Later)
        tvOk.text = activity.getString(R.string.Version_Btn_Update)
        // Sized like the confirm dialog, at 80% of the screen width and centered.
        helper?.adjustSizeGravity(updateDialog, (ScreenUtil.getScreenSize(activity).x * 0.8).toInt(), 0, Gravity.CENTER)
        updateDialog?.show()
    }

    /**
     * net is dissconnect
     */
    fun dismissNetWorkDialog(){
        // Clears the slot so the next `showNetWorkDialog` starts fresh.
        netDialog?.dismiss()
        netDialog = null
    }

    fun showNetWorkDialog(
        context: Context,
        confirmAction: () -> Unit = {},
        cancelAction: () -> Unit = {}
    ) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_dialog_ios, null)
        // Only a dialog that is showing is dismissed, and any error from that is ignored. The
        // field is overwritten right after in every case.
        if (netDialog != null && netDialog!!.isShowing) {
            try {
                netDialog!!.dismiss()
            } catch (e: Exception) {
            }
        }
        netDialog =
            helper?.createBaseDialog(context, R.style.AlertDialogStyle, false, view)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)
        val tvOk = view.findViewById<TextView>(R.id.tv_ok)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvVertical = view.findViewById<TextView>(R.id.tv_vertical)
        tvOk.setOnClickListener {
            netDialog?.dismiss()
            // Opens the system wireless settings screen through its action string. It starts from
            // the current activity rather than `context`, which need not be an Activity.
            val intent = Intent("android.settings.WIRELESS_SETTINGS")
            AppManager.instance.currentActivity().startActivity(intent)
            confirmAction()
        }
        tvCancel.setOnClickListener {
            netDialog?.dismiss()
            cancelAction()
        }
        // The divider is always visible, and only the OK label is set here. The cancel button
        // keeps its layout text and visibility.
        tvTitle.text = context.getString(R.string.Dialog_Title_Notice)
        tvMsg.text = context.getString(R.string.Dialog_NetWork_Tip)
        tvVertical.visibility = View.VISIBLE
        tvOk.text = context.getString(R.string.Dialog_Right_Setting)
        // Width comes from `getScreenWidth`, here and in the freeze and center-sheet dialogs. The
        // other builders use `getScreenSize(...).x`.
        helper?.adjustSizeGravity(netDialog, (ScreenUtil.getScreenWidth(context) * 0.8).toInt(), 0, Gravity.CENTER)
        netDialog?.show()
    }

    /**
     * show freeze-Dialog
     */
    fun showFreezeDialog(
        context: Context,
        content: String,
        confirmAction: () -> Unit = {},
        cancelAction: () -> Unit = {}
    ) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_dialog_ios, null)
        // The previous freeze dialog is dismissed and the reference is replaced with the new
        // dialog.
        freezeDialog?.dismiss()
        freezeDialog = null
        freezeDialog =
            helper?.createBaseDialog(context, R.style.AlertDialogStyle, false, view)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)
        val tvOk = view.findViewById<TextView>(R.id.tv_ok)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvVertical = view.findViewById<TextView>(R.id.tv_vertical)
        // The cancel button is relabeled as logout and the OK button as okay.
        tvOk.text = context.getString(R.string.tx_Okay)
        tvCancel.text = context.getString(R.string.tx_logout)
        // Logging out posts `EVENT_TOKEN_INVALID` on the default `RxBus` before running
        // `cancelAction`. Both buttons null the field so a later call starts clean.
        tvCancel.setOnClickListener {
            freezeDialog?.dismiss()
            freezeDialog = null
            RxBus.getDefault().post(BaseEvent<Any>(EventCode.EVENT_TOKEN_INVALID))
            cancelAction()
        }
        tvOk.setOnClickListener {
            freezeDialog?.dismiss()
            freezeDialog = null
            confirmAction()
        }
        tvTitle.text = context.getString(R.string.Dialog_Title_Notice)
        tvMsg.text = content
        tvVertical.visibility = View.VISIBLE
        helper?.adjustSizeGravity(
            freezeDialog,
            (ScreenUtil.getScreenWidth(context) * 0.8).toInt(),
            0,
            Gravity.CENTER
        )
        freezeDialog?.show()
    }


    /**
     * `check` is the row selected at start, passed to `SingleCheckHelper`. Tapping any row
     * dismisses the dialog and reports that row's index.
     */
    fun showSheetDialog(context: Activity, data: List<String>, check: Int, title: String? = null, clickListener: (Int) -> Unit) {
        cleanDialog()
        val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_support, null, false)
        // The `true` flag passed here differs from the `false` used by the alert-style builders.
        dialog = helper?.createBaseDialog(context, R.style.AlertDialogStyle, true, view)
        val dialogList = view.findViewById<RecyclerView>(R.id.dialog_list)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        if (!StrUtil.isEmpty(title)) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        }
        dialogList.layoutManager = LinearLayoutManager(context)
        //获取list
        val list = ArrayList<SheetData>()
        // Each string is wrapped as a `SheetData` with no second value, keeping the same order and
        // therefore the same indices.
        data.forEach {
            list.add(SheetData(it))
        }
        dialogList.adapter =
            BottomSheetAdapter(SingleCheckHelper(object : CheckHelper.HandleStateChange {

                // Mirrors the helper's checked state onto the row's box through `isSelected`.
                override fun stateChange(holder: RecyclerView.ViewHolder, check: Boolean) {
                    val box = holder.itemView.findViewById<ImageView>(R.id.sheet_item_box)
                    val name = holder.itemView.findViewById<TextView>(R.id.sheet_item_name)
                    box.isSelected = check
                }

                override fun clickWhich(position: Int) {
                    dialog?.dismiss()
                    clickListener(position)
                }
            }, dialogList, check), list, context, R.layout.layout_sheet_item_check)
        // Spans the full screen width and sits at the bottom.
        helper?.adjustSizeGravity(dialog, ScreenUtil.getScreenSize(context).x, 0, Gravity.BOTTOM)
        showDialog()
    }

    /**
     * Takes ready-made `SheetData` rows. The initial check of -1 means no row starts selected.
     */
    fun showSheetDialog2(context: Activity, title: String,
        data: List<SheetData> = ArrayList(),
        clickListener: (Int) -> Unit,
        isCancel: Boolean = true
    ): Dialog? {
        cleanDialog()
        val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_bottomsheet, null, false)
        dialog = helper?.createBaseDialog(context, R.style.AlertDialogStyle, true, view)
        val dialogList = view.findViewById<RecyclerView>(R.id.dialog_list)
        // The headbar's callback dismisses the dialog.
        view.findViewById<DialogHeadbar>(R.id.headbar).initTitle(context, title, false,true, {
            dialog?.dismiss()
        })
        dialogList.layoutManager = LinearLayoutManager(context)
        dialogList.adapter =
            BottomSheetAdapter(SingleCheckHelper(object : CheckHelper.HandleStateChange {
                override fun stateChange(holder: RecyclerView.ViewHolder, check: Boolean) {
                }
                override fun clickWhich(position: Int) {
                    // When `isCancel` is false, the sheet stays open after a tap, and the caller
                    // can close it through the returned dialog.
                    if (isCancel){
                        dialog?.dismiss()
                    }
                    clickListener(position)
                }
            }, dialogList, -1), data, context, R.layout.layout_bottomsheet_item)
        helper?.adjustSizeGravity(dialog, ScreenUtil.getScreenSize(context).x, 0, Gravity.BOTTOM)
        showDialog()
        return dialog
    }

    /**
     * Picking a row only records it. The chosen index is delivered when Save is pressed, and
     * `isAuto` decides whether Save also closes the dialog.
     */
    fun showSheetCenterDialog(context: Activity,title: String,
                              data: List<String>,
                              check: Int, isHide: Boolean = false, isCancel: Boolean = true, isAuto: Boolean = true,
                              subData: List<String>? = null ,
                              dismissListener: () -> Unit = {}, clickListener: (Int) -> Unit): Dialog? {
        cleanDialog()
        val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_sheet_center, null, false)
        // `isCancel` is passed as the helper's third argument here, in place of the fixed `true`
        // or `false` the other builders use.
        dialog = helper?.createBaseDialog(context, R.style.AlertDialogStyle, isCancel, view)
        val dialogList = view.findViewById<RecyclerView>(R.id.dialog_list)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvSave = view.findViewById<TextView>(R.id.tv_save)
        tvTitle.text = title
        dialogList.layoutManager = LinearLayoutManager(context)
        // Starts at -1 and is not seeded from `check`. Pressing Save before tapping any row
        // therefore reports -1, even when a row was preselected.
        var index = -1
        //获取list
        val list = ArrayList<SheetData>()


        // Pairs each item with the `subData` entry at the same index. For example, with 3 items
        // and 2 sub-entries, the third row gets null.
        for (item in data.indices){
            list.add(SheetData(data[item],if (subData != null && item<subData.size) subData[item] else null))
        }


        dialogList.adapter =
            BottomSheetAdapter(SingleCheckHelper(object : CheckHelper.HandleStateChange {

                override fun stateChange(holder: RecyclerView.ViewHolder, check: Boolean) {
                    val box = holder.itemView.findViewById<ImageView>(R.id.sheet_item_box)
                    box.isSelected = check
                }

                // Only stores the position. The dialog stays open until Save is pressed.
                override fun clickWhich(position: Int) {
                    index = position
                }
            }, dialogList, check ,isHide), list, context, R.layout.layout_sheet_item_check)
        tvSave.setThrottleListener {
            if (isAuto) {
                dialog?.dismiss()
            }
            clickListener(index)
        }
        helper?.adjustSizeGravity(dialog, (ScreenUtil.getScreenWidth(context) * 0.8).toInt(), 0, Gravity.CENTER)
        // Runs on any dismissal, including Save with `isAuto`, a cancel, or `cleanDialog` from a
        // later builder.
        dialog?.setOnDismissListener {
            dismissListener()
        }
        showDialog()
        return dialog
    }

    /**
     * `open`, so subclasses can replace the picker. Each option reports `PHOTO_CAMERA` or
     * `PHOTO_ALBUM` to `action`, and only then dismisses the dialog.
     */
    open fun showSelectDialog(context: Activity,action: (type: Int) -> Unit) {
        cleanDialog()
        val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_photo, null)
        dialog = helper?.createBaseDialog(context, R.style.AlertDialogStyle, true, view)
        view.findViewById<View>(R.id.tv_photo).setOnClickListener {
            action(PHOTO_CAMERA)
            dialog?.dismiss()
        }
        view.findViewById<View>(R.id.tv_album).setOnClickListener {
            action(PHOTO_ALBUM)
            dialog?.dismiss()
        }
        // Cancel just closes the dialog without calling `action`.
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dialog?.dismiss()
        }
        // Bottom-anchored at 96% of the screen width. For example, 1080 px gives `(1080 *
        // 0.96).toInt()` = 1036 px.
        helper?.adjustSizeGravity(
            dialog, (ScreenUtil.getScreenSize(context).x * 0.96).toInt()
            , 0, Gravity.BOTTOM
        )
        showDialog()
    }
}
