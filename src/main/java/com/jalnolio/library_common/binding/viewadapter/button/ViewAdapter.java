/*
 * Binding adapters that forward to the ChangeButton extension functions setCommonBtnAttributes and
 * setCommonBtnEnable, passing the view and the flag unchanged.
 */
package com.jalnolio.library_common.binding.viewadapter.button;

import com.jalnolio.library_common.ex.ChangeButtonExKt;
import com.jalnolio.library_common.widget.ChangeButton;

/**
 * Binding adapters for the app's common ChangeButton style.
 */
public class ViewAdapter {

    public static void commonBtnAttributes(ChangeButton view, boolean isCommon) {
        ChangeButtonExKt.setCommonBtnAttributes(view, isCommon);
    }

    public static void commonBtnEnable(ChangeButton view, boolean enable) {
        ChangeButtonExKt.setCommonBtnEnable(view, enable);
    }
}
