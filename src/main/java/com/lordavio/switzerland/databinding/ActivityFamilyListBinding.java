/*
 * Defines the abstract binding type for the activity_family_list layout. It exposes the add
 * button, header bar, container LinearLayout, the RecyclerView rvData and the txAdd text as final
 * fields, assigned once in the constructor. It also holds a bindable FamilyListViewModel that a
 * concrete subclass sets through the abstract setViewModel. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_family_list. When no component is passed, DataBindingUtil's default component
 * is used.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.FamilyListViewModel;
import com.jalnolio.library_common.widget.ChangeButton;
import com.jalnolio.library_common.widget.Headbar;

public abstract class ActivityFamilyListBinding extends ViewDataBinding {
  @NonNull
  public final ChangeButton btAdd;

  @NonNull
  public final Headbar headbar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView txAdd;

  /**
   * This field is protected so the concrete setter can write it. getViewModel returns null until a
   * view model is set.
   */
  @Bindable
  protected FamilyListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the concrete binding registers; it is
   * passed straight to ViewDataBinding.
   */
  protected ActivityFamilyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChangeButton btAdd, Headbar headbar, LinearLayout llContainer, RecyclerView rvData,
      TextView txAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAdd = btAdd;
    this.headbar = headbar;
    this.llContainer = llContainer;
    this.rvData = rvData;
    this.txAdd = txAdd;
  }

  public abstract void setViewModel(@Nullable FamilyListViewModel viewModel);

  @Nullable
  public FamilyListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this overload behaves like DataBindingUtil.inflate for this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_family_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyListBinding>inflateInternal(inflater, R.layout.activity_family_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToRoot false; the caller is responsible for adding the
    // returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_family_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyListBinding>inflateInternal(inflater, R.layout.activity_family_list, null, false, component);
  }

  /**
   * Binds an already inflated view tree, using the default component.
   */
  public static ActivityFamilyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFamilyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view comes from activity_family_list, whose id is given to
    // bind.
    return (ActivityFamilyListBinding)bind(component, view, R.layout.activity_family_list);
  }
}
