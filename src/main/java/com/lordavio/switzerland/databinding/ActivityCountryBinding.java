/*
 * Ties the activity_country layout to a CountryCodeViewModel. The static inflate and bind
 * overloads return a binding object for that layout id. The concrete subclass supplies the public
 * view fields through the protected constructor and implements setViewModel, which stores the
 * model that getViewModel returns. Code holding the binding uses the search field, list, letter
 * side bar, empty-state text and back icon directly from the fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.CountryCodeViewModel;
import com.jalnolio.library_common.utils.SearchEditText;
import com.jalnolio.library_common.widget.WaveSideBar;

public abstract class ActivityCountryBinding extends ViewDataBinding {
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
  public final RelativeLayout llContent;

  @NonNull
  public final TextView tvNoData;

  /**
   * Null until the subclass's setViewModel assigns it, so getViewModel may return null.
   */
  @Bindable
  protected CountryCodeViewModel mViewModel;

  /**
   * Stores the views located by the subclass into final fields. _localFieldCount goes to
   * ViewDataBinding as the number of observables this binding may watch.
   */
  protected ActivityCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btSearch, RecyclerView codeRcvList, WaveSideBar codeWsbLetter,
      SearchEditText etSearch, ImageView ivBack, RelativeLayout llContent, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSearch = btSearch;
    this.codeRcvList = codeRcvList;
    this.codeWsbLetter = codeWsbLetter;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.tvNoData = tvNoData;
  }

  public abstract void setViewModel(@Nullable CountryCodeViewModel viewModel);

  @Nullable
  public CountryCodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is false, the new tree is not
   * added to root, which then only provides layout parameters.
   */
  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_country and returns the binding attached to the inflated tree, typed by
    // the explicit generic argument.
    return ViewDataBinding.<ActivityCountryBinding>inflateInternal(inflater, R.layout.activity_country, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCountryBinding>inflateInternal(inflater, R.layout.activity_country, null, false, component);
  }

  /**
   * Binds an already-inflated activity_country tree rather than creating views.
   */
  public static ActivityCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding type, so the cast only holds for a view from
    // activity_country.
    return (ActivityCountryBinding)bind(component, view, R.layout.activity_country);
  }
}
