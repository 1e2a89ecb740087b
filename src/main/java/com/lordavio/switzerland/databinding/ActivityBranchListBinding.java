/*
 * Declares the view-holder type for the activity_branch_list layout. It holds final fields for its
 * views and a nullable BranchListViewModel slot. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal and the bind overloads wrap an existing view tree. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), and a subclass supplies
 * setViewModel and fills the fields through the protected constructor.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.BranchListViewModel;
import com.jalnolio.library_common.utils.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Callers work with the view fields, the view model accessors and the static factories; binding
 * logic lives in a concrete subclass.
 */
public abstract class ActivityBranchListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout branchBar;

  @NonNull
  public final ImageView btSearch;

  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * List view and pull-to-refresh container from the SmartRefreshLayout library.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlMerchant;

  /**
   * Set only through setViewModel in a subclass; getViewModel can return null before that.
   */
  @Bindable
  protected BranchListViewModel mViewModel;

  protected ActivityBranchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout branchBar, ImageView btSearch, SearchEditText etSearch, ImageView ivBack,
      LinearLayout llContainer, RecyclerView rvList, SmartRefreshLayout srlMerchant) {
    // The super call must come first; the views must arrive in the order the subclass maps them
    // from its view array.
    super(_bindingComponent, _root, _localFieldCount);
    this.branchBar = branchBar;
    this.btSearch = btSearch;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llContainer = llContainer;
    this.rvList = rvList;
    this.srlMerchant = srlMerchant;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind rather than update views
   * at once.
   */
  public abstract void setViewModel(@Nullable BranchListViewModel viewModel);

  @Nullable
  public BranchListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component inflate; with attachToRoot false the parent only provides layout params.
   */
  @NonNull
  public static ActivityBranchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBranchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBranchListBinding>inflateInternal(inflater, R.layout.activity_branch_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityBranchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBranchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBranchListBinding>inflateInternal(inflater, R.layout.activity_branch_list, null, false, component);
  }

  /**
   * For a view already inflated from activity_branch_list; the cast in the deprecated overload
   * relies on that layout id.
   */
  public static ActivityBranchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBranchListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBranchListBinding)bind(component, view, R.layout.activity_branch_list);
  }
}
