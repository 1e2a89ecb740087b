/*
 * Declares the view-holder type for the activity_branch_detail layout. It holds final fields for
 * the layout's views and a nullable BranchDetailViewModel slot, and it offers static factories.
 * The inflate overloads build the layout through ViewDataBinding.inflateInternal, while the bind
 * overloads wrap a view tree that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass fills the view fields through the protected
 * constructor and supplies setViewModel.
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

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.BranchDetailViewModel;
import com.youth.banner.Banner;

/**
 * Abstract so that a concrete subclass can compute and apply the bindings; callers only touch the
 * view fields, the view model accessors and the factories.
 */
public abstract class ActivityBranchDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView branchAddress;

  @NonNull
  public final ImageView branchLogo;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final TextView branchOpenTime;

  @NonNull
  public final TextView branchToday;

  @NonNull
  public final ImageView btPhone;

  @NonNull
  public final ImageView btWeb;

  @NonNull
  public final RelativeLayout clMapAvailable;

  @NonNull
  public final TextView itemTvMapAvailable;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final ImageView ivTopBlur;

  /**
   * Carousel widget from the Banner library; its content comes from a single URL string in the
   * subclass.
   */
  @NonNull
  public final Banner topBanner;

  @NonNull
  public final TextView tvClosed;

  @NonNull
  public final TextView tvRentAvailable;

  @NonNull
  public final TextView tvReturnAvailable;

  /**
   * Written only through setViewModel in subclasses; getViewModel returns it unchanged and may
   * return null until one is set.
   */
  @Bindable
  protected BranchDetailViewModel mViewModel;

  protected ActivityBranchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView branchAddress, ImageView branchLogo, TextView branchName, TextView branchOpenTime,
      TextView branchToday, ImageView btPhone, ImageView btWeb, RelativeLayout clMapAvailable,
      TextView itemTvMapAvailable, ImageView ivTopBack, ImageView ivTopBlur, Banner topBanner,
      TextView tvClosed, TextView tvRentAvailable, TextView tvReturnAvailable) {
    // The super call must come first, and the views must then be stored in exactly the order the
    // subclass passes them from its mapped view array.
    super(_bindingComponent, _root, _localFieldCount);
    this.branchAddress = branchAddress;
    this.branchLogo = branchLogo;
    this.branchName = branchName;
    this.branchOpenTime = branchOpenTime;
    this.branchToday = branchToday;
    this.btPhone = btPhone;
    this.btWeb = btWeb;
    this.clMapAvailable = clMapAvailable;
    this.itemTvMapAvailable = itemTvMapAvailable;
    this.ivTopBack = ivTopBack;
    this.ivTopBlur = ivTopBlur;
    this.topBanner = topBanner;
    this.tvClosed = tvClosed;
    this.tvRentAvailable = tvRentAvailable;
    this.tvReturnAvailable = tvReturnAvailable;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the views update later
   * rather than inside this call.
   */
  public abstract void setViewModel(@Nullable BranchDetailViewModel viewModel);

  @Nullable
  public BranchDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; with attachToRoot false the parent only supplies
   * layout params.
   */
  @NonNull
  public static ActivityBranchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated route for an explicit binding component; every other inflate overload ends here or
   * in its parentless twin.
   */
  @NonNull
  @Deprecated
  public static ActivityBranchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBranchDetailBinding>inflateInternal(inflater, R.layout.activity_branch_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityBranchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBranchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBranchDetailBinding>inflateInternal(inflater, R.layout.activity_branch_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_branch_detail; it delegates to the component-aware
   * overload with the default component.
   */
  public static ActivityBranchDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBranchDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view really comes from activity_branch_detail, because the
    // layout id passed here picks the binding class.
    return (ActivityBranchDetailBinding)bind(component, view, R.layout.activity_branch_detail);
  }
}
