/*
 * Builds a StateListDrawable from three GradientDrawables that share one corner radius, and sets
 * it as the background. Each setter stores its value and rebuilds the background at once, except
 * setBgColor with refresh false. The constructor builds nothing, so the theme's background stays
 * until a setter runs.
 */
package com.jalnolio.library_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button whose rounded background takes one colour when enabled, one while pressed and one when
 * disabled, with an optional shadow.
 */
public class ChangeButton extends AppCompatButton {
    private int bgColor = Color.GRAY;
    private int bgPressColor = Color.DKGRAY;
    private int disableColor = Color.LTGRAY;
    private int round;

    public ChangeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the label's letter case as written.
        setAllCaps(false);
    }

    /** @param refresh true redraws the background at once */
    public void setBgColor(int color, boolean refresh) {
        bgColor = color;
        if (refresh) refreshBackground();
    }

    public int getBgPressColor() {
        return bgPressColor;
    }

    public void setBgPressColor(int color) {
        bgPressColor = color;
        refreshBackground();
    }

    public int getDisableColor() {
        return disableColor;
    }

    public void setDisableColor(int color) {
        disableColor = color;
        refreshBackground();
    }

    /** @param round corner radius in pixels */
    public void setRound(int round) {
        this.round = round;
        refreshBackground();
    }

    public int getTextColor() {
        return getCurrentTextColor();
    }

    public void setIsShowShadow(boolean show) {
        // 2dp converted to pixels; 0 removes the elevation.
        setElevation(show ? 2 * getResources().getDisplayMetrics().density : 0);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // round is read at build time, so a later setRound rebuilds everything with new shapes.
        drawable.setCornerRadius(round);
        return drawable;
    }

    private void refreshBackground() {
        StateListDrawable background = new StateListDrawable();
        // A state list uses the first matching entry. Disabled therefore wins even while pressed,
        // and the empty set, which matches everything, must come last.
        background.addState(new int[]{-android.R.attr.state_enabled}, shape(disableColor));
        background.addState(new int[]{android.R.attr.state_pressed}, shape(bgPressColor));
        background.addState(new int[]{}, shape(bgColor));
        setBackground(background);
    }
}
