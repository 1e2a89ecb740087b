/*
 * Declares the typed handle for the withdrawal-state layout. It has one public final field per
 * view that carries an id or a binding, a bindable view-model slot, and static factories that
 * either inflate that layout or attach to an existing view. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_withdrawal_state, and the
 * concrete subclass that the data binding library builds fills the view fields through the
 * protected constructor. Callers inflate or bind first, then hand in the view model through
 * setViewModel. getViewModel returns whatever was last stored, which is null until then.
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
import com.lordavio.switzerland.ui.viewmodel.WithdrawalStateViewModel;
import com.jalnolio.library_common.widget.ChangeButton;
import com.jalnolio.library_common.widget.Headbar;

public abstract class ActivityWithdrawalStateBinding extends ViewDataBinding {
  @NonNull
  public final ChangeButton btDone;

  @NonNull
  public final Headbar headbar;

  @NonNull
  public final ImageView ivOvalOne;

  @NonNull
  public final ImageView ivOvalThree;

  @NonNull
  public final ImageView ivOvalTwo;

  @NonNull
  public final ImageView ivSelectOne;

  @NonNull
  public final ImageView ivSelectTwo;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvCHF;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvFunds;

  @NonNull
  public final TextView tvFundsTime;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView txRefundAmount;

  @Bindable
  protected WithdrawalStateViewModel mViewModel;

  /**
   * Only subclasses call this, passing views already found in the inflated hierarchy.
   * _localFieldCount sizes the base class's table of observed values, so it must equal the number
   * of observables the subclass registers.
   */
  protected ActivityWithdrawalStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChangeButton btDone, Headbar headbar, ImageView ivOvalOne, ImageView ivOvalThree,
      ImageView ivOvalTwo, ImageView ivSelectOne, ImageView ivSelectTwo, TextView line,
      TextView tvAmountValue, TextView tvCHF, TextView tvCompleted, TextView tvFunds,
      TextView tvFundsTime, TextView tvPending, TextView tvTransfer, TextView txRefundAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDone = btDone;
    this.headbar = headbar;
    this.ivOvalOne = ivOvalOne;
    this.ivOvalThree = ivOvalThree;
    this.ivOvalTwo = ivOvalTwo;
    this.ivSelectOne = ivSelectOne;
    this.ivSelectTwo = ivSelectTwo;
    this.line = line;
    this.tvAmountValue = tvAmountValue;
    this.tvCHF = tvCHF;
    this.tvCompleted = tvCompleted;
    this.tvFunds = tvFunds;
    this.tvFundsTime = tvFundsTime;
    this.tvPending = tvPending;
    this.tvTransfer = tvTransfer;
    this.txRefundAmount = txRefundAmount;
  }

  /**
   * The concrete binding decides whether storing the model also marks it dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable WithdrawalStateViewModel viewModel);

  @Nullable
  public WithdrawalStateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWithdrawalStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so binding adapters set through
    // DataBindingUtil.setDefaultComponent apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityWithdrawalStateBinding>inflateInternal(inflater, R.layout.activity_withdrawal_state, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawalStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // attached nowhere.
    return ViewDataBinding.<ActivityWithdrawalStateBinding>inflateInternal(inflater, R.layout.activity_withdrawal_state, null, false, component);
  }

  public static ActivityWithdrawalStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawalStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_withdrawal_state layout, and the cast
    // relies on the library returning this layout's binding type.
    return (ActivityWithdrawalStateBinding)bind(component, view, R.layout.activity_withdrawal_state);
  }
}
