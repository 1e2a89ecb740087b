/*
 * Holds typed references to eight views of the order-select layout and a bindable order view-model
 * slot. Two of the views are RelativeLayouts that receive the click commands. Static factories
 * inflate that layout or attach to an existing view. The overloads without a component forward to
 * the default binding component, and setViewModel is left to the concrete subclass.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.ReportOrderViewModel;
import com.jalnolio.library_common.widget.Headbar;

/**
 * The view fields are final and assigned once in the constructor, so each keeps the same view for
 * the life of the binding.
 */
public abstract class ActivityReportOrderSelectBinding extends ViewDataBinding {
  @NonNull
  public final Headbar hbSelect;

  @NonNull
  public final TextView orderNotify;

  @NonNull
  public final ImageView orderTop;

  @NonNull
  public final TextView orderTx;

  @NonNull
  public final RelativeLayout rlForm;

  @NonNull
  public final RelativeLayout rlScan;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvScan;

  /**
   * Null until setViewModel runs; getViewModel hands back the last stored value as is.
   */
  @Bindable
  protected ReportOrderViewModel mViewModel;

  /**
   * Assigns the eight views in parameter order. Several share a type (four TextViews, two
   * RelativeLayouts), so passing two of them in swapped order would still compile.
   */
  protected ActivityReportOrderSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Headbar hbSelect, TextView orderNotify, ImageView orderTop,
      TextView orderTx, RelativeLayout rlForm, RelativeLayout rlScan, TextView tvForm,
      TextView tvScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hbSelect = hbSelect;
    this.orderNotify = orderNotify;
    this.orderTop = orderTop;
    this.orderTx = orderTx;
    this.rlForm = rlForm;
    this.rlScan = rlScan;
    this.tvForm = tvForm;
    this.tvScan = tvScan;
  }

  public abstract void setViewModel(@Nullable ReportOrderViewModel viewModel);

  @Nullable
  public ReportOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReportOrderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the order-select layout through inflateInternal; with attachToRoot true, the new tree
   * becomes a child of root.
   */
  @NonNull
  @Deprecated
  public static ActivityReportOrderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportOrderSelectBinding>inflateInternal(inflater, R.layout.activity_report_order_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportOrderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and no attach, so the caller is responsible for adding the returned root view
   * to a hierarchy.
   */
  @NonNull
  @Deprecated
  public static ActivityReportOrderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportOrderSelectBinding>inflateInternal(inflater, R.layout.activity_report_order_select, null, false, component);
  }

  @NonNull
  public static ActivityReportOrderSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of the order-select layout, since the result is cast to this binding
   * type.
   */
  @NonNull
  @Deprecated
  public static ActivityReportOrderSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityReportOrderSelectBinding)bind(component, view, R.layout.activity_report_order_select);
  }
}
