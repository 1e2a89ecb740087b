/*
 * Turns an activity into a full-width sheet anchored to the bottom of the screen, sliding in and
 * out with bottom animations. onCreate sets the window gravity, size and transitions. A subclass
 * may call initSoftKeyBoard to install a listener that resizes the window through setScreenHeight
 * when the keyboard shows or hides. The measureHeight field decides the height restored on hide.
 * The back key is swallowed.
 */
package com.jalnolio.library_common.base

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText

import androidx.databinding.ViewDataBinding

import com.jalnolio.library_common.R
import com.jalnolio.library_common.utils.ConvertUtils
import com.jalnolio.library_common.utils.LogUtils
import com.jalnolio.library_common.utils.SoftKeyBoardListener
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

abstract class BaseDialogActivity <V: ViewDataBinding, VM:BaseViewModel> : BaseActivity<V,VM>() {
    /**
     * Assigned only in initSoftKeyBoard; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var softKeyBoardListener: SoftKeyBoardListener

    /**
     * 底部弹出dialog弹出软键盘时是否跟随软键盘上移，默认为true
     */
    var isShowSoftKeyBoard = true
    /**
     * Height restored when the keyboard hides; 0 means fall back to WRAP_CONTENT. Nothing in this
     * class sets it.
     */
    var measureHeight = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(
            R.anim.slide_in_bottom,
            R.anim.slide_out_bottom
        )
        // keyboardEnable(false) keeps ImmersionBar from adjusting for the keyboard, so resizing is
        // left to the listener below.
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .keyboardEnable(false)
            .init()
        window.setGravity(Gravity.BOTTOM)
        val params = window.attributes
        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }

    override fun initNetWorkListener() {
        super.initNetWorkListener()
        // Runs after the base setup, so the flag ends up false for every dialog activity.
        isNetWorkListener = false
    }

    override fun onStart() {
        super.onStart()
    }


    /**
     * 初始化SoftKeyBoard，当使用底部弹窗弹出软键盘时，防止软键盘遮挡住弹窗，默认不需要实现
     * @param contentView 底部弹出的 contentView，方便获取具体高度
     * @param isHide 是否默认隐藏
     */
    fun initSoftKeyBoard(contentView: View? = null, isHide: Boolean = false) {

        softKeyBoardListener = SoftKeyBoardListener(this,  findViewById(android.R.id.content),
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    // 弹出软键盘时，将弹窗高度设为内容高度加软键盘高度
                    if (isShowSoftKeyBoard && (currentFocus is EditText || !isHide)) {
                        // Without a contentView, 380dp is assumed; e.g. a keyboard of 800 px plus
                        // content of 600 px gives a window height of 1400 px.
                        val measuredHeight =
                            contentView?.height ?: ConvertUtils.dp2px(380f)
                        LogUtils.d("initSoftKeyBoard", "$height >>> $measuredHeight >>> 0")
                        setScreenHeight(height + measuredHeight + 0)
                    }
                }

                override fun keyBoardHide(height: Int) {
                    // 收起软键盘时，恢复弹窗高度
                    LogUtils.d("initSoftKeyBoard","$height >>> keyBoardHide")
                    if (measureHeight > 0) {
                        // Adds the navigation bar height; e.g. measureHeight 600 plus a 126 px bar
                        // gives 726 px.
                        setScreenHeight(measureHeight + getNavBarHeight())
                    } else {
                        setScreenHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                    }
                }
            })
    }

    /**
     * 设置弹窗高度
     *
     * @param height 高度
     */
    fun setScreenHeight(height: Int) {
        LogUtils.d("setScreenHeight", "$height >>>高度")
        val params = window.attributes
        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = height
            window.attributes = params
        }

    }

    /**
     * 获取NavigationBar高度
     *
     * @return int
     */
    fun getNavBarHeight(): Int {
        // Returns 0 when the device has no navigation bar, so callers can add the result without a
        // check.
        return if (ImmersionBar.hasNavigationBar(this)) {
            ImmersionBar.getNavigationBarHeight(this)
        } else 0
    }

    override fun finish() {
        super.finish()
        hideSoftKeyboard(this)
        // Set right after finish so the exit animations replace the default transition.
        overridePendingTransition(
            R.anim.bottom_silent,
            R.anim.bottom_out
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back presses are consumed entirely, so the dialog closes only when code calls finish.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 拦截返回键
            true
        } else super.onKeyDown(keyCode, event)
    }




}
