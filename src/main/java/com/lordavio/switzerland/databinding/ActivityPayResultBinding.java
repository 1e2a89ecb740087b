/*
 * Holds typed references to the pay result screen's views: the result icon and text, the payment
 * panel with its amount and confirm button, and the failure panel with its try and later texts,
 * plus a PayResultViewModel. A subclass passes the views to the constructor in name order, and
 * nothing in this class binds them to the model.
 */
package com.lordavio.switzerland.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalnolio.library_common.widget.Headbar;
import com.lordavio.switzerland.ui.viewmodel.PayResultViewModel;

/**
 * Base binding for the activity_pay_result layout: its views in name order and the bound
 * viewModel variable. The activity fills every view from code.
 */
public abstract class ActivityPayResultBinding extends ViewDataBinding {
    @NonNull public final Button btConfirm;
    @NonNull public final Headbar headbar;
    @NonNull public final ImageView ivResult;
    @NonNull public final LinearLayout llFailed;
    @NonNull public final LinearLayout llPayment;
    @NonNull public final TextView tvAmount;
    @NonNull public final TextView tvLater;
    @NonNull public final TextView tvResult;
    @NonNull public final TextView tvTry;

    @Bindable
    protected PayResultViewModel mViewModel;

    /**
     * Parameters follow name order, not layout order, so callers must match by position; the two
     * LinearLayouts or four TextViews could be swapped without a compile error.
     */
    protected ActivityPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btConfirm, Headbar headbar, ImageView ivResult, LinearLayout llFailed,
        LinearLayout llPayment, TextView tvAmount, TextView tvLater, TextView tvResult,
        TextView tvTry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btConfirm = btConfirm;
        this.headbar = headbar;
        this.ivResult = ivResult;
        this.llFailed = llFailed;
        this.llPayment = llPayment;
        this.tvAmount = tvAmount;
        this.tvLater = tvLater;
        this.tvResult = tvResult;
        this.tvTry = tvTry;
    }
}
