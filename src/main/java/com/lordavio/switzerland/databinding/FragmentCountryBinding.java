/*
 * Typed handle for the fragment_country layout. It has fields for two image views, a search input,
 * a RecyclerView, a WaveSideBar and a text view, plus a bindable FragCountryModel slot. Every
 * static inflate and bind overload resolves to R.layout.fragment_country through ViewDataBinding,
 * which builds the concrete subclass that fills the fields. The model is set after inflation, and
 * getViewModel returns null before that.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.FragCountryModel;
import com.jalnolio.library_common.utils.SearchEditText;
import com.jalnolio.library_common.widget.WaveSideBar;

public abstract class FragmentCountryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btSearch;

  @NonNull
  public final RecyclerView codeRcvList;

  @NonNull
  public final WaveSideBar codeWsbLetter;

  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvNoData;

  /**
   * Stored by setViewModel, though no view expression in this layout reads it.
   */
  @Bindable
  protected FragCountryModel mViewModel;

  /**
   * _localFieldCount must equal the number of observables the subclass tracks and is passed
   * straight to ViewDataBinding.
   */
  protected FragmentCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btSearch, RecyclerView codeRcvList, WaveSideBar codeWsbLetter,
      SearchEditText etSearch, ImageView ivBack, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSearch = btSearch;
    this.codeRcvList = codeRcvList;
    this.codeWsbLetter = codeWsbLetter;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.tvNoData = tvNoData;
  }

  public abstract void setViewModel(@Nullable FragCountryModel viewModel);

  @Nullable
  public FragCountryModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise root only shapes its layout
    // parameters.
    return ViewDataBinding.<FragmentCountryBinding>inflateInternal(inflater, R.layout.fragment_country, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns the root unattached.
    return ViewDataBinding.<FragmentCountryBinding>inflateInternal(inflater, R.layout.fragment_country, null, false, component);
  }

  public static FragmentCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_country layout.
    return (FragmentCountryBinding)bind(component, view, R.layout.fragment_country);
  }
}
