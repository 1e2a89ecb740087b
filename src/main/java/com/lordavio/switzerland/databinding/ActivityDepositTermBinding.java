/*
 * Defines the abstract binding type for the activity_deposit_term layout. It exposes the header
 * bar and four term TextViews as final fields, assigned once in the constructor. It also holds a
 * bindable view-model reference that the concrete subclass fills through setViewModel. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * for that layout. When no component is given, DataBindingUtil's default component is used, so
 * callers receive a ready binding without naming the concrete class.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.DepositTermViewModel;
import com.jalnolio.library_common.widget.Headbar;

public abstract class ActivityDepositTermBinding extends ViewDataBinding {
  @NonNull
  public final Headbar headbar;

  @NonNull
  public final TextView tvTerm01;

  @NonNull
  public final TextView tvTerm02;

  @NonNull
  public final TextView tvTerm03;

  @NonNull
  public final TextView tvTerm04;

  /**
   * This field is protected so the subclass setter can write it. getViewModel returns it, and it
   * is null until a view model is set.
   */
  @Bindable
  protected DepositTermViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityDepositTermBindingImpl passes 0.
   */
  protected ActivityDepositTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Headbar headbar, TextView tvTerm01, TextView tvTerm02, TextView tvTerm03,
      TextView tvTerm04) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headbar = headbar;
    this.tvTerm01 = tvTerm01;
    this.tvTerm02 = tvTerm02;
    this.tvTerm03 = tvTerm03;
    this.tvTerm04 = tvTerm04;
  }

  public abstract void setViewModel(@Nullable DepositTermViewModel viewModel);

  @Nullable
  public DepositTermViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDepositTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers that have no custom component
    // can ignore that parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_deposit_term, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDepositTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDepositTermBinding>inflateInternal(inflater, R.layout.activity_deposit_term, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepositTermBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes a null parent and attachToRoot false, so the caller must add the returned
    // root view to the hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_deposit_term, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDepositTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDepositTermBinding>inflateInternal(inflater, R.layout.activity_deposit_term, null, false, component);
  }

  /**
   * Binds a view that is already inflated, again with the default component.
   */
  public static ActivityDepositTermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDepositTermBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_deposit_term; bind is told that layout
    // id explicitly.
    return (ActivityDepositTermBinding)bind(component, view, R.layout.activity_deposit_term);
  }
}
