/*
 * Builds a reusable screen header by inflating one layout into this FrameLayout and exposing
 * setters for the title, back icon, divider line and right-side icon or text. One of the init
 * methods is called first from an Activity. It registers the bar with ImmersionBar so the header
 * clears the status bar, sets what is visible and, when the back icon is shown, wires it to the
 * Activity's back handling. The other setters only touch the inflated views and do nothing when
 * the binding is null.
 */
package com.jalnolio.library_common.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.jalnolio.library_common.R
import com.jalnolio.library_common.databinding.LayoutHeadBarBinding
import com.gyf.immersionbar.ImmersionBar

class Headbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Nullable, so every method either returns early or no-ops through safe calls.
     */
    private var binding: LayoutHeadBarBinding? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_head_bar, null, false
        )
        // Index 0 makes the header the first child, so views declared inside this tag in XML draw
        // above it.
        binding?.let { addView(it.root, 0) }
    }

    fun initTitle(
        act: Activity,
        title: String,
        showBack: Boolean,
        showLine: Boolean = false,
        action: () -> Unit = {}
    ) {
        // This runs before the null check, so the status-bar offset is applied to this view even
        // without a binding.
        ImmersionBar.with(act).titleBarMarginTop(this).init()
        binding ?: return
        try {
            binding!!.title.text = title
        } catch (e: Exception) {
        }
        binding!!.backIv.visibility = if (showBack) VISIBLE else GONE
        binding!!.line.visibility = if (showLine) VISIBLE else GONE
        if (!showBack) {
            return
        }
        // action runs before the Activity handles back, so callers can do work first.
        binding!!.backIv.setOnClickListener(View.OnClickListener {
            action()
            act.onBackPressed()
        })
    }

    fun initWhiteTitle(
        act: Activity,
        title: String,
        showBack: Boolean,
        showLine: Boolean = false,
        barColor: Int = R.color.white
    ) {
        // Unlike initTitle, this passes the inner title layout to ImmersionBar rather than the
        // whole view.
        ImmersionBar.with(act).titleBar(binding?.titleLayout).init()
        binding ?: return
        // White means the layout keeps its own background; any other resource, such as the
        // drawable from initGradientTitle, becomes the background.
        if (barColor != R.color.white) {
            binding!!.titleLayout.setBackgroundResource(barColor)
        }
        binding!!.title.setTextColor(resources.getColor(R.color.white))
        binding!!.title.text = title
        binding!!.backIv.setImageResource(R.mipmap.ic_back_arrow_white)
        binding!!.backIv.visibility = if (showBack) VISIBLE else GONE
        binding!!.line.visibility = if (showLine) VISIBLE else GONE
        binding!!.rightTv.setTextColor(resources.getColor(R.color.white))
        if (!showBack) {
            return
        }
        binding!!.backIv.setOnClickListener(View.OnClickListener {
            act.onBackPressed()
        })
    }

    fun initGradientTitle(act: Activity, title: String, isShowBack: Boolean, showLine: Boolean = false) {
        initWhiteTitle(act, title, isShowBack, false, R.drawable.shape_bg_profile)
    }

    fun setTitle(title: String) {
        binding?.title?.text = title
    }

    fun setLeftIcon(res: Int): ImageView? {
        binding?.backIv?.setImageResource(res)
        return binding?.backIv
    }

    /**
     * This replaces the listener from initTitle, so back navigation happens only if action
     * performs it.
     */
    fun setBackClick(action: () -> Unit) {
        binding?.backIv?.setOnClickListener(View.OnClickListener {
            action()
        })
    }

    fun setRightIcon(res: Int): ImageView? {
        binding?.rightIv?.setImageResource(res)
        return binding?.rightIv
    }

    /**
     * The icon and the text share one action, so whichever right-side control is shown responds
     * the same way.
     */
    fun setRightClick(action: () -> Unit = {}) {
        binding?.rightIv?.setOnClickListener(View.OnClickListener {
            action()
        })
        binding?.rightTv?.setOnClickListener(View.OnClickListener {
            action()
        })
    }

    /**
     * Only the text is made visible; the right icon's visibility is left as it was.
     */
    fun setRightText(title: String): TextView? {
        binding?.rightTv?.visibility = View.VISIBLE
        binding?.rightTv?.text = title
        return binding?.rightTv
    }

    fun getRightText(): TextView? {
        return binding?.rightTv
    }
}
