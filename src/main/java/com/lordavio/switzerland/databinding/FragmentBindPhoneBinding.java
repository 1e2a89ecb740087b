/*
 * Gives typed access to the phone-binding fragment's layout. It has public final fields for the
 * input row, agreement controls, next button and text views, a bindable FragBindPhoneModel slot,
 * and static factories over R.layout.fragment_bind_phone. Every inflate and bind overload ends in
 * ViewDataBinding's internal inflate or bind, which creates the concrete subclass that fills the
 * fields. Callers set the view model after inflating, and getViewModel returns null until then.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.FragBindPhoneModel;
import com.jalnolio.library_common.utils.SearchEditText;

public abstract class FragmentBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bindLlInput;

  @NonNull
  public final RelativeLayout bindRlAgree;

  @NonNull
  public final TextView bindTvNotify;

  @NonNull
  public final TextView bindTvTitle;

  @NonNull
  public final Button btNext;

  @NonNull
  public final CheckBox cbAgreement;

  /**
   * The phone input, whose text the concrete binding keeps in two-way sync with the view model's
   * phoneInputField.
   */
  @NonNull
  public final SearchEditText edtPhone;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvPrivatePolicy;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTermUse;

  /**
   * The last model passed to setViewModel, which the concrete binding reads on every rebind that
   * touches the phone input.
   */
  @Bindable
  protected FragBindPhoneModel mViewModel;

  /**
   * Called only by subclasses, with views taken from the mapped hierarchy. _localFieldCount must
   * match the number of observables the subclass tracks.
   */
  protected FragmentBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bindLlInput, RelativeLayout bindRlAgree, TextView bindTvNotify,
      TextView bindTvTitle, Button btNext, CheckBox cbAgreement, SearchEditText edtPhone,
      TextView tvAgreement, TextView tvCountryCode, TextView tvPrivatePolicy, TextView tvSkip,
      TextView tvTermUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindLlInput = bindLlInput;
    this.bindRlAgree = bindRlAgree;
    this.bindTvNotify = bindTvNotify;
    this.bindTvTitle = bindTvTitle;
    this.btNext = btNext;
    this.cbAgreement = cbAgreement;
    this.edtPhone = edtPhone;
    this.tvAgreement = tvAgreement;
    this.tvCountryCode = tvCountryCode;
    this.tvPrivatePolicy = tvPrivatePolicy;
    this.tvSkip = tvSkip;
    this.tvTermUse = tvTermUse;
  }

  public abstract void setViewModel(@Nullable FragBindPhoneModel viewModel);

  @Nullable
  public FragBindPhoneModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: root supplies layout parameters and, when
    // attachToRoot is true, also receives the view.
    return ViewDataBinding.<FragmentBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the fragment's root view is returned unattached.
    return ViewDataBinding.<FragmentBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_bind_phone, null, false, component);
  }

  public static FragmentBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_bind_phone layout.
    return (FragmentBindPhoneBinding)bind(component, view, R.layout.fragment_bind_phone);
  }
}
