/*
 * Declares the typed view handles and the view-model slot for the activity_invite_record layout,
 * plus static entry points that create a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in the base bind, all with
 * R.layout.activity_invite_record. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The view fields are fixed once in the constructor, while
 * mViewModel is stored by the concrete setViewModel.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.InviteRecordViewModel;
import com.jalnolio.library_common.widget.Headbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base of ActivityInviteRecordBindingImpl, which supplies the mapped views and implements
 * setViewModel.
 */
public abstract class ActivityInviteRecordBinding extends ViewDataBinding {
  @NonNull
  public final Headbar headbar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final SmartRefreshLayout srlMerchant;

  @NonNull
  public final View viewLine;

  @Bindable
  protected InviteRecordViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register; the
   * subclass passes 2.
   */
  protected ActivityInviteRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Headbar headbar, LinearLayout llContainer, RecyclerView rvCoupon,
      SmartRefreshLayout srlMerchant, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headbar = headbar;
    this.llContainer = llContainer;
    this.rvCoupon = rvCoupon;
    this.srlMerchant = srlMerchant;
    this.viewLine = viewLine;
  }

  public abstract void setViewModel(@Nullable InviteRecordViewModel viewModel);

  @Nullable
  public InviteRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteRecordBinding>inflateInternal(inflater, R.layout.activity_invite_record, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and attachToParent false, so the caller must place the returned root
   * view itself.
   */
  @NonNull
  public static ActivityInviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteRecordBinding>inflateInternal(inflater, R.layout.activity_invite_record, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from activity_invite_record, since
   * that layout id is what the base bind receives.
   */
  public static ActivityInviteRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInviteRecordBinding)bind(component, view, R.layout.activity_invite_record);
  }
}
