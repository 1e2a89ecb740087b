/*
 * Detects whether the soft keyboard is shown or hidden by watching the visible window frame height
 * of a root view on every global layout pass, and reports changes to a callback. The first pass
 * only records a baseline height. Later passes compare against it: a drop of more than 200 pixels
 * counts as shown, a rise of more than 200 counts as hidden, and the baseline moves to the new
 * height after each report. setListenerSetting switches the processing of layout passes on and
 * off.
 */
package com.jalnolio.library_common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 键盘监听
 */


public class SoftKeyBoardListener {
    private View rootView;     //activity的根视图
    int rootViewVisibleHeight; //纪录根视图的显示高度
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    private boolean isListener = true;

    public interface OnSoftKeyBoardChangeListener {
        //键盘显示
        void keyBoardShow(int height);

        //键盘隐藏
        void keyBoardHide(int height);
    }

    /**
     * Registers the layout listener right away and does not remove it here; a null rootView falls
     * back to the activity's decor view.
     */
    public SoftKeyBoardListener(Activity activity, View rootView, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.rootView = rootView;
        if (rootView == null) {
            this.rootView = activity.getWindow().getDecorView();
        }
        LogUtils.d("SoftKeyView", "开始");
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isListener)
                    return;
                Rect r = new Rect();
                //获取当前界面可视部分
                SoftKeyBoardListener.this.rootView.getWindowVisibleDisplayFrame(r);
                //计算出可见屏幕的高度
                int displayHeight = r.height();

                // Zero means no baseline yet, so the first layout pass only stores the height and
                // reports nothing.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = displayHeight;
                    return;
                }

                //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
                if (rootViewVisibleHeight == displayHeight) {
                    return;
                }

                //根视图显示高度变小超过200，可以看作软键盘显示了
                if (rootViewVisibleHeight - displayHeight > 200) {
                    LogUtils.d("SoftKeyView", "keyBoardShow" + (rootViewVisibleHeight - displayHeight));
                    if (onSoftKeyBoardChangeListener != null) {
                        LogUtils.d("SoftKeyView", "keyBoardShow2" + (rootViewVisibleHeight - displayHeight));
                        int realScreenHeight = ScreenUtil.getRealScreenHeight(activity);
                        // The reported keyboard height is the real screen height minus the bottom
                        // of the visible frame, for example 2400 - 1500 = 900, rather than the
                        // change in visible height.
                        onSoftKeyBoardChangeListener.keyBoardShow(realScreenHeight - r.bottom);
                    }

                    // The baseline is updated even when no callback is set, so the next hide is
                    // still measured from the shrunken height.
                    rootViewVisibleHeight = displayHeight;
                    return;
                }

                //根视图显示高度变大超过200，可以看作软键盘隐藏了
                if (displayHeight - rootViewVisibleHeight > 200) {
                    LogUtils.d("SoftKeyView", "keyBoardHide" + (displayHeight - rootViewVisibleHeight));
                    if (onSoftKeyBoardChangeListener != null) {
                        // The hide height is the growth in visible height; going from 1500 back to
                        // 2300 reports 800.
                        onSoftKeyBoardChangeListener.keyBoardHide(displayHeight - rootViewVisibleHeight);
                    }

                    rootViewVisibleHeight = displayHeight;
                    return;
                }
                // A change of 200 or less leaves the baseline untouched, so with a baseline of
                // 2300, a pass at 2200 is ignored but a later pass at 2050 reports a show.
                LogUtils.d("SoftKeyView", "showReturn" + (rootViewVisibleHeight - displayHeight));
            }
        });
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    /**
     * While disabled, passes return before reading the frame, so the baseline is not refreshed
     * until listening resumes.
     */
    public void setListenerSetting(boolean enabled) {
        this.isListener = enabled;
    }

}
