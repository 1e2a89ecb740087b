/*
 * Abstract binding for the renting-screen layout that holds final references to its views, a
 * bindable view-model slot and static factories. Each inflate or bind overload without a component
 * argument passes DataBindingUtil's default component to its deprecated twin. Those twins hand the
 * fixed activity_renting layout id to ViewDataBinding, which builds and returns the concrete
 * subclass. setViewModel is abstract, so storing the view model and scheduling a rebind is left to
 * that subclass; getViewModel only reads the stored field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.RentingViewModel;
import com.jalnolio.library_common.widget.Headbar;

public abstract class ActivityRentingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlContact;

  @NonNull
  public final Headbar headbar;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final RelativeLayout rlRenting;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected RentingViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observable registrations. The view arguments
   * arrive already cast from the subclass's bindings array and are stored unchanged.
   */
  protected ActivityRentingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlContact, Headbar headbar, ImageView ivEmail, ImageView ivPhone,
      RelativeLayout rlRenting, TextView tvAmount, TextView tvCallPhone, TextView tvContact,
      TextView tvEmail, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlContact = ctlContact;
    this.headbar = headbar;
    this.ivEmail = ivEmail;
    this.ivPhone = ivPhone;
    this.rlRenting = rlRenting;
    this.tvAmount = tvAmount;
    this.tvCallPhone = tvCallPhone;
    this.tvContact = tvContact;
    this.tvEmail = tvEmail;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass implementation must both write mViewModel and request a rebind, because
   * getViewModel just returns that field.
   */
  public abstract void setViewModel(@Nullable RentingViewModel mViewModel);

  @Nullable
  public RentingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRentingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the layout is added to root, and when false
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityRentingBinding>inflateInternal(inflater, R.layout.activity_renting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRentingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view's XML layout parameters cannot be resolved, so the caller must
    // attach the root view itself.
    return ViewDataBinding.<ActivityRentingBinding>inflateInternal(inflater, R.layout.activity_renting, null, false, component);
  }

  public static ActivityRentingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRentingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from activity_renting, then casts it to
    // this type.
    return (ActivityRentingBinding)bind(component, view, R.layout.activity_renting);
  }
}
