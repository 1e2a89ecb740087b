/*
 * Builds and sizes Android dialogs: plain `Dialog`s from a content view, AlertDialogs with an
 * optional title, message and OK/Cancel buttons, and a loading dialog with an animated image. The
 * confirm and view builders with a title all go through `createAlertDialog`, which leaves out any
 * part whose text is empty. The helper is also its own `DialogInterface.OnCancelListener`.
 * Cancelling a dialog built by the style-based `createViewAlertDialog`, including the loading
 * dialog, is passed on to the listener given to the constructor.
 */
package com.jalnolio.library_common.utils.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.jalnolio.library_common.R
import com.jalnolio.library_common.utils.StrUtil

/**
 * Dialogs from `createAlertDialog` and `createBaseDialog` do not register this helper for cancel
 * events, so the constructor's listener only hears about dialogs built by the style-based
 * `createViewAlertDialog`.
 */
class DialogHelper(onCancelListener: OnDialogCancelListener, private var mStyle:Int? = null) :DialogInterface.OnCancelListener{
    private var cancelListener:OnDialogCancelListener? = onCancelListener

    /**
     * Zero for `x`, `y` or `gravity` means "leave as is", except height, which falls back to
     * WRAP_CONTENT; e.g. x=0, y=600 gives the window's current width and a height of 600.
     */
    fun adjustSizeGravity(
        dialog: Dialog?,
        x: Int,
        y: Int,
        gravity: Int
    ) {
        if (dialog == null) {
            return
        }
        val dialogWindow = dialog.window ?: return
        var window: WindowManager.LayoutParams? = dialogWindow.attributes
        // This is an assignment, not an OR, so every other window flag is cleared and only the
        // dim-behind flag remains.
        window?.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        // The attributes are read again so the code below has a non-null reference, or it returns
        // if there is none.
        window = dialogWindow.attributes ?: return
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        if (y != 0) {
            window.height = y
        }
        if (x != 0) {
            window.width = x
        }
        if (gravity != 0) {
            dialogWindow.setGravity(gravity)
        }
        // Width and height are applied through `setLayout` because editing the copied attributes
        // alone does not resize the window.
        dialogWindow.setLayout(
            window.width,
            window.height
        )
    }

    /**
     * Both back-press and outside-touch dismissal follow the single `cancelable` flag.
     */
    fun createBaseDialog(context: Context, mStyle: Int, cancelable: Boolean, mContentView: View): Dialog {
        val dialog = Dialog(context, mStyle)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.setContentView(mContentView)
        return dialog
    }

    /**
     * The message is passed as empty so only the title, buttons and the custom view appear.
     */
    fun createViewAlertDialog(
        context: Context,
        title: String,
        mContentView: View,
        onOkClickListener: DialogInterface.OnClickListener,
        onCancelClickListener: DialogInterface.OnClickListener
    ): AlertDialog? {
        val ok = context.getString(R.string.tx_ok)
        val cancel = context.getString(R.string.tx_cancel)
        val alertDialog =
            createAlertDialog(context, title, "", ok, cancel, onOkClickListener, onCancelClickListener)
        // The view is set after create() and is shown with the title and buttons configured
        // there.
        alertDialog?.setView(mContentView)
        return alertDialog
    }

    /**
     * Registers this helper as the cancel listener, which routes cancellation to
     * `OnDialogCancelListener`.
     */
    fun createViewAlertDialog(context: Context, mStyle: Int, cancelable: Boolean, mContentView: View?): AlertDialog? {
        return AlertDialog.Builder(context, mStyle).setView(mContentView).setCancelable(cancelable)
            .setOnCancelListener(this).create()
    }

    /**
     * Dialogs from here are always cancelable, and a button is only added when its label is
     * non-empty.
     */
    private fun createAlertDialog(
        context: Context, title: String, message: String, okString: String, cancelString: String,
        onOkClickListener: DialogInterface.OnClickListener, onCancelClickListener: DialogInterface.OnClickListener
    ): AlertDialog? {
        val builder = AlertDialog.Builder(context).setCancelable(true)
        if (!StrUtil.isEmpty(title)) {
            builder.setTitle(title)
        }
        if (!StrUtil.isEmpty(message)) {
            builder.setMessage(message)
        }
        if (!StrUtil.isEmpty(cancelString)) {
            builder.setNegativeButton(cancelString, onCancelClickListener)
        }
        if (!StrUtil.isEmpty(okString)) {
            builder.setPositiveButton(okString, onOkClickListener)
        }
        return builder.create()
    }

    /**
     * Null title or message becomes an empty string, which `createAlertDialog` then leaves out.
     */
    fun getConfirmDialog(
        context: Context, title: String?, message: String?, onOkClickListener: DialogInterface.OnClickListener,
        onCancelClickListener: DialogInterface.OnClickListener
    ): AlertDialog? {
        val ok = context.getString(R.string.tx_ok)
        val cancel = context.getString(R.string.tx_cancel)
        return createAlertDialog(context, title ?: "", message ?: "", ok, cancel, onOkClickListener, onCancelClickListener)
    }

    /**
     * Passing null or empty for `okString` or `cancelString` drops that button entirely.
     */
    fun getConfirmDialog(
        context: Context, title: String?, message: String?, okString: String?, cancelString: String?,
        onOkClickListener: DialogInterface.OnClickListener, onCancelClickListener: DialogInterface.OnClickListener
    ): AlertDialog? {
        return createAlertDialog(
            context, title ?: "", message ?: "", okString ?: "", cancelString?:"",
            onOkClickListener, onCancelClickListener
        )
    }

    /**
     * The layout is inflated without a parent, so its root layout parameters come from the dialog,
     * not the XML.
     */
    fun getLoadingDialog(context: Context, loadingTip: String, cancelable: Boolean): AlertDialog? {
        val layout =
            LayoutInflater.from(context).inflate(R.layout.layout_dialog_progress, null)
        layout.findViewById<TextView>(R.id.tv_dialog_loading).text = loadingTip
        val ivLoading =
            layout.findViewById<View>(R.id.iv_loading) as ImageView
        // The cast throws if the image's background is not an `AnimationDrawable`; the animation
        // starts here, before the dialog is shown.
        val loadingAnim = ivLoading.background as AnimationDrawable
        loadingAnim.start()
        return createViewAlertDialog(context, R.style.AlertLoadingDialogStyle, cancelable, layout)
    }


    interface OnDialogCancelListener{
        fun onCancelListener(dialog: DialogInterface?)
    }

    override fun onCancel(dialog: DialogInterface?) {
        cancelListener?.onCancelListener(dialog)
    }


}
