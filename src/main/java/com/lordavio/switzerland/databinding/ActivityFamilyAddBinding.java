/*
 * Defines the abstract binding type for the activity_family_add layout. It exposes the add button,
 * two SearchEditText inputs (relation and phone), the header bar, a background image, the phone
 * input row, country code and notify texts, and a divider view, all as final fields. It also holds
 * a bindable FamilyAddViewModel that the concrete subclass sets. Every static inflate and bind
 * overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_family_add, using DataBindingUtil's default component when none is passed.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.FamilyAddViewModel;
import com.jalnolio.library_common.utils.SearchEditText;
import com.jalnolio.library_common.widget.ChangeButton;
import com.jalnolio.library_common.widget.Headbar;

public abstract class ActivityFamilyAddBinding extends ViewDataBinding {
  @NonNull
  public final ChangeButton btAdd;

  @NonNull
  public final SearchEditText edtRelation;

  @NonNull
  public final SearchEditText etPhone;

  @NonNull
  public final Headbar headbar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llPhoneInput;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final View viewLine;

  /**
   * This field is protected so the concrete setter can assign it and mark it dirty. getViewModel
   * returns it as is, and it is null before the first setViewModel.
   */
  @Bindable
  protected FamilyAddViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * ActivityFamilyAddBindingImpl passes 3, one each for the relation, enable and phone fields.
   */
  protected ActivityFamilyAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChangeButton btAdd, SearchEditText edtRelation, SearchEditText etPhone, Headbar headbar,
      ImageView ivBg, LinearLayout llPhoneInput, TextView tvCountryCode, TextView tvNotify,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAdd = btAdd;
    this.edtRelation = edtRelation;
    this.etPhone = etPhone;
    this.headbar = headbar;
    this.ivBg = ivBg;
    this.llPhoneInput = llPhoneInput;
    this.tvCountryCode = tvCountryCode;
    this.tvNotify = tvNotify;
    this.viewLine = viewLine;
  }

  public abstract void setViewModel(@Nullable FamilyAddViewModel viewModel);

  @Nullable
  public FamilyAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFamilyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers only pick the parent and the attach mode.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_family_add, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFamilyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyAddBinding>inflateInternal(inflater, R.layout.activity_family_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFamilyAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller owns placing the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_family_add, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFamilyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyAddBinding>inflateInternal(inflater, R.layout.activity_family_add, null, false, component);
  }

  /**
   * Wraps an existing view tree in a binding, using the default component.
   */
  public static ActivityFamilyAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFamilyAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_family_add, whose id is passed to bind.
    return (ActivityFamilyAddBinding)bind(component, view, R.layout.activity_family_add);
  }
}
