// Stand-in for SmartRefreshLayout 1.x (not served; v2 has another package): a pull-down past
// 64dp at the top of its content asks for a refresh, a pull-up at the bottom asks for more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {
    public interface OnRefreshListener { void onRefresh(SmartRefreshLayout refreshLayout); }

    public interface OnLoadMoreListener { void onLoadMore(SmartRefreshLayout refreshLayout); }

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final float threshold = 64 * getResources().getDisplayMetrics().density;
    private float downY;
    private boolean busy;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; }

    /**
     * Only clears the busy flag here; the library also closes its header with an animation.
     */
    public void finishRefresh() { busy = false; }

    public void finishLoadMore() { busy = false; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || busy || getChildCount() == 0) return false;
        float dy = ev.getY() - downY;
        View content = getChildAt(0);
        return Math.abs(dy) > touchSlop && (dy > 0 ? !content.canScrollVertically(-1) : !content.canScrollVertically(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) return false;
        View content = getChildAt(0);
        float pull = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(pull);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The content slides back at once; the library keeps the header open until
                // finishRefresh or finishLoadMore.
                content.animate().translationY(0);
                if (pull > threshold && refreshListener != null) {
                    busy = true;
                    refreshListener.onRefresh(this);
                } else if (-pull > threshold && loadMoreListener != null) {
                    busy = true;
                    loadMoreListener.onLoadMore(this);
                }
                break;
        }
        return true;
    }
}
