/*
 * Declares the typed view fields and the static factories for the activity_family_state layout:
 * the done button, header bar, result image, notice text and three step texts, each a final field
 * assigned once in the constructor. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The shorter overloads pass along
 * DataBindingUtil's default component. A concrete subclass supplies the mapped view array and
 * implements setViewModel.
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

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.FamilyStateViewModel;
import com.jalnolio.library_common.widget.ChangeButton;
import com.jalnolio.library_common.widget.Headbar;

public abstract class ActivityFamilyStateBinding extends ViewDataBinding {
  @NonNull
  public final ChangeButton btDone;

  @NonNull
  public final Headbar headbar;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvStep01;

  @NonNull
  public final TextView tvStep02;

  @NonNull
  public final TextView tvStep03;

  @Bindable
  protected FamilyStateViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass needs for listener
   * registrations. Each view argument must be the matching entry of the mapped view array, already
   * cast to its type.
   */
  protected ActivityFamilyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChangeButton btDone, Headbar headbar, ImageView ivResult, TextView tvNotify,
      TextView tvStep01, TextView tvStep02, TextView tvStep03) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDone = btDone;
    this.headbar = headbar;
    this.ivResult = ivResult;
    this.tvNotify = tvNotify;
    this.tvStep01 = tvStep01;
    this.tvStep02 = tvStep02;
    this.tvStep03 = tvStep03;
  }

  public abstract void setViewModel(@Nullable FamilyStateViewModel viewModel);

  @Nullable
  public FamilyStateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFamilyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyStateBinding>inflateInternal(inflater, R.layout.activity_family_state, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFamilyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityFamilyStateBinding>inflateInternal(inflater, R.layout.activity_family_state, null, false, component);
  }

  public static ActivityFamilyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view is the root of an activity_family_state layout.
    return (ActivityFamilyStateBinding)bind(component, view, R.layout.activity_family_state);
  }
}
