/*
 * Ties the activity_deposit layout to a DepositViewModel. Static inflate and bind overloads
 * produce a binding object for that layout id. The concrete subclass passes the located views into
 * the final public fields through the protected constructor and implements setViewModel.
 * getViewModel returns whatever was stored. Callers reach the action button, header bar and
 * deposit texts through these fields.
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
import com.lordavio.switzerland.ui.viewmodel.DepositViewModel;
import com.jalnolio.library_common.widget.ChangeButton;
import com.jalnolio.library_common.widget.Headbar;

public abstract class ActivityDepositBinding extends ViewDataBinding {
  @NonNull
  public final ChangeButton btAction;

  @NonNull
  public final Headbar headbar;

  @NonNull
  public final TextView tvAbove;

  @NonNull
  public final TextView tvBelow;

  @NonNull
  public final TextView tvCHF;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView txMyDeposit;

  /**
   * Null until the subclass's setViewModel stores a model, so getViewModel may return null.
   */
  @Bindable
  protected DepositViewModel mViewModel;

  /**
   * Stores the subclass's located views into final fields. _localFieldCount tells ViewDataBinding
   * how many observables the binding may listen to.
   */
  protected ActivityDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChangeButton btAction, Headbar headbar, TextView tvAbove, TextView tvBelow, TextView tvCHF,
      TextView tvDeposit, TextView txMyDeposit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAction = btAction;
    this.headbar = headbar;
    this.tvAbove = tvAbove;
    this.tvBelow = tvBelow;
    this.tvCHF = tvCHF;
    this.tvDeposit = tvDeposit;
    this.txMyDeposit = txMyDeposit;
  }

  public abstract void setViewModel(@Nullable DepositViewModel viewModel);

  @Nullable
  public DepositViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * parameters and the new tree stays detached.
   */
  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_deposit and returns the binding for the new tree, typed by the explicit
    // generic argument.
    return ViewDataBinding.<ActivityDepositBinding>inflateInternal(inflater, R.layout.activity_deposit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so root layout parameters are not resolved against a container.
   */
  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDepositBinding>inflateInternal(inflater, R.layout.activity_deposit, null, false, component);
  }

  /**
   * Binds an existing activity_deposit view tree instead of inflating one.
   */
  public static ActivityDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_deposit, since that layout
    // id decides the binding type.
    return (ActivityDepositBinding)bind(component, view, R.layout.activity_deposit);
  }
}
