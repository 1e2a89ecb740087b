/*
 * Ties the activity_deposit_result layout to a DepositResultViewModel. The static inflate and bind
 * overloads return a binding object for that layout id. A concrete subclass fills the final view
 * fields through the protected constructor and implements setViewModel. getViewModel returns the
 * stored model. Callers use the fields for the done button, the contact group with its phone and
 * email rows, the result image and the result text.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.DepositResultViewModel;
import com.jalnolio.library_common.widget.ChangeButton;
import com.jalnolio.library_common.widget.Headbar;

public abstract class ActivityDepositResultBinding extends ViewDataBinding {
  @NonNull
  public final ChangeButton btDone;

  @NonNull
  public final ConstraintLayout ctlContact;

  @NonNull
  public final Headbar headbar;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvResult;

  /**
   * Remains null until the subclass's setViewModel stores a model, so getViewModel can return
   * null.
   */
  @Bindable
  protected DepositResultViewModel mViewModel;

  /**
   * Receives the ten views the subclass located and stores them in final fields. _localFieldCount
   * is passed to ViewDataBinding as the number of observables this binding may register.
   */
  protected ActivityDepositResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChangeButton btDone, ConstraintLayout ctlContact, Headbar headbar, ImageView ivEmail,
      ImageView ivPhone, ImageView ivResult, TextView tvCallPhone, TextView tvContact,
      TextView tvEmail, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDone = btDone;
    this.ctlContact = ctlContact;
    this.headbar = headbar;
    this.ivEmail = ivEmail;
    this.ivPhone = ivPhone;
    this.ivResult = ivResult;
    this.tvCallPhone = tvCallPhone;
    this.tvContact = tvContact;
    this.tvEmail = tvEmail;
    this.tvResult = tvResult;
  }

  public abstract void setViewModel(@Nullable DepositResultViewModel viewModel);

  @Nullable
  public DepositResultViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil's default component. With attachToRoot false, the inflated tree
   * is not added to root, which only supplies layout parameters.
   */
  @NonNull
  public static ActivityDepositResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_deposit_result and returns its binding, typed by the explicit generic
    // argument.
    return ViewDataBinding.<ActivityDepositResultBinding>inflateInternal(inflater, R.layout.activity_deposit_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against a container.
   */
  @NonNull
  public static ActivityDepositResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDepositResultBinding>inflateInternal(inflater, R.layout.activity_deposit_result, null, false, component);
  }

  /**
   * Binds a view tree already inflated from activity_deposit_result instead of inflating one.
   */
  public static ActivityDepositResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepositResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here chooses the binding type, so the cast holds only for a view from
    // activity_deposit_result.
    return (ActivityDepositResultBinding)bind(component, view, R.layout.activity_deposit_result);
  }
}
