/*
 * Ties the activity_card_pay layout to an UnpaidDetailViewModel through the data binding library.
 * The static inflate and bind overloads resolve a binding object for that layout id. The concrete
 * subclass fills the public view fields through the protected constructor and implements
 * setViewModel. Callers then use the fields for direct view access and read the assigned model
 * back through getViewModel.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.UnpaidDetailViewModel;
import com.jalnolio.library_common.widget.ChangeButton;
import com.stripe.android.view.CardInputWidget;

public abstract class ActivityCardPayBinding extends ViewDataBinding {
  @NonNull
  public final ChangeButton btPay;

  @NonNull
  public final CardInputWidget cardInput;

  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final CheckBox cbWallet;

  @NonNull
  public final ImageView ivAddCamera;

  @NonNull
  public final TextView tvCancel;

  /**
   * Stays null until setViewModel runs in the subclass, so getViewModel can return null, and view
   * code must tolerate that.
   */
  @Bindable
  protected UnpaidDetailViewModel mViewModel;

  /**
   * Receives views the subclass has already located and casts them into these final fields, so
   * they never change after construction. _localFieldCount tells ViewDataBinding how many
   * observables this binding may register listeners on.
   */
  protected ActivityCardPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChangeButton btPay, CardInputWidget cardInput, CheckBox cbDefault, CheckBox cbWallet,
      ImageView ivAddCamera, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPay = btPay;
    this.cardInput = cardInput;
    this.cbDefault = cbDefault;
    this.cbWallet = cbWallet;
    this.ivAddCamera = ivAddCamera;
    this.tvCancel = tvCancel;
  }

  public abstract void setViewModel(@Nullable UnpaidDetailViewModel viewModel);

  @Nullable
  public UnpaidDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil's default component. With attachToRoot false, the inflated tree
   * is not added to root, and root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_card_pay and returns the binding attached to the new view tree, typed by
    // the explicit generic argument.
    return ViewDataBinding.<ActivityCardPayBinding>inflateInternal(inflater, R.layout.activity_card_pay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityCardPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardPayBinding>inflateInternal(inflater, R.layout.activity_card_pay, null, false, component);
  }

  /**
   * Binds a view tree already inflated from activity_card_pay instead of inflating a new one.
   */
  public static ActivityCardPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view really belongs to activity_card_pay, because the layout id passed
    // here selects the binding type.
    return (ActivityCardPayBinding)bind(component, view, R.layout.activity_card_pay);
  }
}
