/*
 * A title bar view for dialog screens, with a title text, a left back icon and a right icon, built
 * from a data-binding layout. The `initTitle` overloads set it up for a `DialogFragment`, which
 * gets dismissed after hiding the keyboard, for a `BaseDialogActivity`, which gets finished, or
 * for any `Activity`, which gets a custom action. The setters and getters change single parts
 * later. Every access goes through the nullable binding, so the calls do nothing, or return null,
 * if it is missing.
 */
package com.jalnolio.library_common.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.jalnolio.library_common.R
import com.jalnolio.library_common.base.BaseDialogActivity
import com.jalnolio.library_common.databinding.DialogHeadBarBinding
import com.jalnolio.library_common.ex.dismissStack

class DialogHeadbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private var binding: DialogHeadBarBinding? = null

    init {
        // Inflated without a parent and not attached, then added by hand below.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_head_bar, null, false
        )
        if (binding!=null){
            // Index 0 puts the bar's layout beneath any children declared for this view in XML,
            // since a `FrameLayout` draws later children on top.
            addView(binding!!.root,0)
        }

    }

    /**
     * Each icon gets a click handler only when it is shown; both back and right close the fragment
     * the same way.
     */
    fun initTitle(
        act: DialogFragment,
        title: String,
        showBack: Boolean,
        showRight: Boolean = false,
        showLine: Boolean = false,
        barColor: Int = R.color.white,
        bgColor: Int = R.color.white
    ) {
        binding?.apply {
            this.title.text = title
            this.backIv.visibility = if (showBack) View.VISIBLE else View.GONE
            this.rightIv.visibility = if (showRight) View.VISIBLE else View.GONE
            if (showBack) this.backIv.setOnClickListener { finish(act) }
            if (showRight) this.rightIv.setOnClickListener { finish(act) }
        }


    }
    /**
     * The keyboard is hidden first, while the fragment's dialog and its focused view still exist.
     */
    fun finish(act:DialogFragment){
        hideSoftKeyboard(act)
        act.dismissStack()
    }

    /**
     * Same layout as the fragment version, but the icons finish the activity directly without
     * hiding the keyboard.
     */
    fun initTitle(
        act: BaseDialogActivity<*, *>,
        title: String,
        showBack: Boolean,
        showRight: Boolean = false,
        showLine: Boolean = false,
        barColor: Int = R.color.white,
        bgColor: Int = R.color.white
    ) {
        binding?.apply {
            this.title.text = title
            this.backIv.visibility = if (showBack) View.VISIBLE else View.GONE
            this.rightIv.visibility = if (showRight) View.VISIBLE else View.GONE
            if (showBack) this.backIv.setOnClickListener { act.finish() }
            if (showRight) this.rightIv.setOnClickListener { act.finish() }
        }
    }

    /**
     * Both visible icons run the same `action`; `act` is not used by this body.
     */
    fun initTitle(
        act: Activity,
        title: String,
        showBack: Boolean,
        showRight: Boolean = false,
        action: () -> Unit
    ) {
        binding?.apply {
            this.title.text = title
            this.backIv.visibility = if (showBack) View.VISIBLE else View.GONE
            this.rightIv.visibility = if (showRight) View.VISIBLE else View.GONE
            if (showBack) this.backIv.setOnClickListener { action() }
            if (showRight) this.rightIv.setOnClickListener { action() }
        }
    }



    /**
     * Does nothing when the fragment has no dialog, such as before it is created or after it is
     * torn down.
     */
    fun hideSoftKeyboard(act: DialogFragment) {
        act.dialog?.also {
            val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val currentFocus: View? = it.currentFocus
            // HIDE_NOT_ALWAYS leaves a keyboard open if it was shown with the forced flag.
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

    }

    fun setTitle(title: String) {
        binding?.title?.text = title
    }

    /**
     * Returns the icon view so callers can go on configuring it; null if the binding is absent.
     */
    fun setLeftIcon(res: Int): ImageView? {
        binding?.backIv?.setImageResource(res)
        return binding?.backIv
    }

    fun setBackClick(action: () -> Unit) {
        binding?.backIv?.setOnClickListener {
            action()
        }
    }

    fun getLeftBack(): ImageView? {
        return binding?.backIv
    }

    fun getRightIcon(): ImageView? {
        return binding?.rightIv
    }

    fun setRightIcon(res: Int): ImageView? {
        binding?.rightIv?.setImageResource(res)
        return binding?.rightIv
    }

    fun setRightClick(action: () -> Unit) {
        binding?.rightIv?.setOnClickListener {
            action()
        }
    }

    /**
     * `size` is read as scaled pixels (sp), so it follows the user's font-size setting.
     */
    fun setTitleSize(size: Float) {
        binding?.title?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }
}
