/*
 * Holds typed references to four views of the report-loss layout and a bindable view-model slot.
 * Static factories either inflate that layout or attach to a view that is already inflated. Each
 * factory without a component argument forwards to its overload with the default binding
 * component, and the concrete subclass supplies setViewModel.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.ReportLossViewModel;
import com.jalnolio.library_common.widget.ChangeButton;
import com.jalnolio.library_common.widget.Headbar;

/**
 * Every view field is final and set once in the constructor, so it points at the same view for the
 * binding's whole lifetime.
 */
public abstract class ActivityReportLossBinding extends ViewDataBinding {
  @NonNull
  public final ChangeButton btPay;

  @NonNull
  public final Headbar headbar;

  @NonNull
  public final TextView lossNotify;

  @NonNull
  public final ImageView lossTop;

  /**
   * Null until setViewModel is called; getViewModel returns whatever was last stored here, null
   * included.
   */
  @Bindable
  protected ReportLossViewModel mViewModel;

  /**
   * Takes views the caller has already located and stores them; the local field count goes
   * straight to the base class.
   */
  protected ActivityReportLossBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChangeButton btPay, Headbar headbar, TextView lossNotify, ImageView lossTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPay = btPay;
    this.headbar = headbar;
    this.lossNotify = lossNotify;
    this.lossTop = lossTop;
  }

  public abstract void setViewModel(@Nullable ReportLossViewModel viewModel);

  @Nullable
  public ReportLossViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReportLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends in inflateInternal with the report-loss layout id; when attachToRoot
   * is true, the inflated tree is added to root.
   */
  @NonNull
  @Deprecated
  public static ActivityReportLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportLossBinding>inflateInternal(inflater, R.layout.activity_report_loss, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and no attach, so the tree gets no layout parameters from a parent, and
   * the caller must add it to a hierarchy.
   */
  @NonNull
  @Deprecated
  public static ActivityReportLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportLossBinding>inflateInternal(inflater, R.layout.activity_report_loss, null, false, component);
  }

  @NonNull
  public static ActivityReportLossBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the report-loss layout, because the result of bind is cast to
   * this binding type.
   */
  @NonNull
  @Deprecated
  public static ActivityReportLossBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReportLossBinding)bind(component, view, R.layout.activity_report_loss);
  }
}
