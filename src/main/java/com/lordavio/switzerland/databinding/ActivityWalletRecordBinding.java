/*
 * Holds typed references to the four views of the activity_wallet_record layout, among them a
 * SmartRefreshLayout and a RecyclerView, plus a slot for a WalletRecordViewModel, and creates
 * instances by inflating that layout or by wrapping an existing view of it. The short inflate and
 * bind overloads pass DataBindingUtil's default component to the deprecated ones, which hand
 * R.layout.activity_wallet_record to ViewDataBinding. A concrete subclass must implement
 * setViewModel and supply the located views through the protected constructor.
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
import com.lordavio.switzerland.ui.viewmodel.WalletRecordViewModel;
import com.jalnolio.library_common.widget.Headbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityWalletRecordBinding extends ViewDataBinding {
  @NonNull
  public final Headbar headbar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlMerchant;

  /**
   * Null until a subclass stores a model through setViewModel; getViewModel returns it unchanged.
   */
  @Bindable
  protected WalletRecordViewModel mViewModel;

  /**
   * Each view is stored once, so the public fields stay fixed for the life of the binding.
   */
  protected ActivityWalletRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Headbar headbar, LinearLayout llContainer, RecyclerView rvList,
      SmartRefreshLayout srlMerchant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headbar = headbar;
    this.llContainer = llContainer;
    this.rvList = rvList;
    this.srlMerchant = srlMerchant;
  }

  public abstract void setViewModel(@Nullable WalletRecordViewModel viewModel);

  @Nullable
  public WalletRecordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false the parent only lends layout parameters, and the caller attaches the
   * returned root.
   */
  @NonNull
  public static ActivityWalletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletRecordBinding>inflateInternal(inflater, R.layout.activity_wallet_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the root has no layout parameters from a parent until it is
    // attached.
    return ViewDataBinding.<ActivityWalletRecordBinding>inflateInternal(inflater, R.layout.activity_wallet_record, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_wallet_record; the cast in the overload below
   * assumes that layout.
   */
  public static ActivityWalletRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletRecordBinding)bind(component, view, R.layout.activity_wallet_record);
  }
}
