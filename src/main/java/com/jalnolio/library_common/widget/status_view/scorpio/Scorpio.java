/*
 * Works in builder style: with() captures the activity and container, the state and text setters
 * only record values, and show() applies them. show() first removes any page it added earlier to
 * the same host, found by its tag. It then hides the container unless the state is CONTENT and
 * inserts a freshly built page where the container was. Nothing is cached between calls, so every
 * show() rebuilds the page from the current fields.
 */
package com.jalnolio.library_common.widget.status_view.scorpio;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Page state view: shows an empty, loading or error page over the container (or over the whole
 * activity when the container is null), and content() takes it away again. Use:
 * {@code Scorpio.with(activity, container).error().setImg(..).setTips(..).show()}.
 */
public class Scorpio {
    public interface OnRetryListener {
        void onRetry();
    }

    private enum State { CONTENT, EMPTY, LOADING, ERROR }

    /**
     * Not final because setContext can swap it; it is used for findViewById and to create every
     * view.
     */
    private Activity activity;
    private final View container;
    private State state = State.CONTENT;
    private int img;
    private String tips, title, retryText;
    private OnRetryListener retryListener;

    private Scorpio(Activity activity, View container) {
        this.activity = activity;
        this.container = container;
    }

    public static Scorpio with(Activity activity, View container) {
        return new Scorpio(activity, container);
    }

    public Scorpio content() { state = State.CONTENT; return this; }

    public Scorpio empty() { state = State.EMPTY; return this; }

    public Scorpio loading() { state = State.LOADING; return this; }

    public Scorpio error() { state = State.ERROR; return this; }

    public Scorpio setImg(int img) { this.img = img; return this; }

    public Scorpio setTips(String tips) { this.tips = tips; return this; }

    public Scorpio setContext(Activity activity) { this.activity = activity; return this; }

    public Scorpio setTitle(String title) { this.title = title; return this; }

    public Scorpio setRetryText(String retryText) { this.retryText = retryText; return this; }

    public Scorpio setOnRetryListener(OnRetryListener listener) { retryListener = listener; return this; }

    public void show() {
        // With a container the page joins the container's parent; otherwise it goes into the
        // activity's content frame.
        ViewGroup host = container != null ? (ViewGroup) container.getParent()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        View old = host.findViewWithTag(Scorpio.class);
        if (old != null) host.removeView(old);
        if (container != null) container.setVisibility(state == State.CONTENT ? View.VISIBLE : View.GONE);
        // CONTENT stops here, after removing the old page, which leaves the plain content showing.
        if (state == State.CONTENT) return;

        LinearLayout page = new LinearLayout(activity);
        page.setTag(Scorpio.class);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        // Clickable so taps on the page do not reach the views behind it.
        page.setClickable(true);
        if (state == State.LOADING) {
            page.addView(new ProgressBar(activity));
        } else {
            if (img != 0) {
                ImageView image = new ImageView(activity);
                image.setImageResource(img);
                page.addView(image);
            }
            // The title and retry text appear only for ERROR; tips show for both EMPTY and ERROR.
            addText(page, state == State.ERROR ? title : null, 18);
            addText(page, tips, 14);
            TextView retry = addText(page, state == State.ERROR ? retryText : null, 16);
            if (retry != null && retryListener != null) retry.setOnClickListener(v -> retryListener.onRetry());
        }
        // Placed right after the container with the same LayoutParams object, so the page takes
        // its slot in the parent layout. Without a container it goes last and fills the frame.
        int index = container != null ? host.indexOfChild(container) + 1 : host.getChildCount();
        host.addView(page, index, container != null ? container.getLayoutParams()
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private TextView addText(LinearLayout page, String text, int sp) {
        // Null or empty text adds nothing and returns null, which is why the retry view is checked
        // against null.
        if (text == null || text.isEmpty()) return null;
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(sp);
        view.setGravity(Gravity.CENTER);
        // The top padding is 24 raw pixels, not dp.
        view.setPadding(0, 24, 0, 0);
        page.addView(view);
        return view;
    }
}
