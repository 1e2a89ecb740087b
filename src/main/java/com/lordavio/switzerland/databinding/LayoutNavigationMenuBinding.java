/*
 * Holds typed references to the fifteen views of the navigation menu layout and a bindable
 * MainViewModel. The static factories either inflate R.layout.layout_navigation_menu or attach to
 * a view that is already inflated. Every route goes through ViewDataBinding.inflateInternal or
 * bind, which returns the concrete subclass. setSubViewModel is left abstract for that subclass to
 * supply.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.CircleImageView;
import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.MainViewModel;

public abstract class LayoutNavigationMenuBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flForth;

  @NonNull
  public final FrameLayout flOne;

  @NonNull
  public final FrameLayout flThree;

  @NonNull
  public final FrameLayout flTwo;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final CircleImageView ivForth;

  @NonNull
  public final CircleImageView ivOne;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final CircleImageView ivThree;

  @NonNull
  public final CircleImageView ivTwo;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final RelativeLayout rlFamily;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected MainViewModel mSubViewModel;

  /**
   * Every view is found by the subclass before this constructor runs; the final fields keep the
   * references fixed for the life of the binding.
   */
  protected LayoutNavigationMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flForth, FrameLayout flOne, FrameLayout flThree, FrameLayout flTwo,
      CircleImageView ivAvatar, ImageView ivEmail, ImageView ivFeedback, CircleImageView ivForth,
      CircleImageView ivOne, ImageView ivSetting, CircleImageView ivThree, CircleImageView ivTwo,
      LinearLayout llAvatar, RelativeLayout rlFamily, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flForth = flForth;
    this.flOne = flOne;
    this.flThree = flThree;
    this.flTwo = flTwo;
    this.ivAvatar = ivAvatar;
    this.ivEmail = ivEmail;
    this.ivFeedback = ivFeedback;
    this.ivForth = ivForth;
    this.ivOne = ivOne;
    this.ivSetting = ivSetting;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.llAvatar = llAvatar;
    this.rlFamily = rlFamily;
    this.tvName = tvName;
  }

  /**
   * The subclass decides how a new view model reaches the menu's views.
   */
  public abstract void setSubViewModel(@Nullable MainViewModel subViewModel);

  @Nullable
  public MainViewModel getSubViewModel() {
    return mSubViewModel;
  }

  @NonNull
  public static LayoutNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so this overload behaves like the deprecated one
    // that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated menu is added under root; in every case the binding
    // returned is for the menu's own root view.
    return ViewDataBinding.<LayoutNavigationMenuBinding>inflateInternal(inflater, R.layout.layout_navigation_menu, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<LayoutNavigationMenuBinding>inflateInternal(inflater, R.layout.layout_navigation_menu, null, false, component);
  }

  public static LayoutNavigationMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNavigationMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from layout_navigation_menu, because bind chooses the
    // binding class by that layout id.
    return (LayoutNavigationMenuBinding)bind(component, view, R.layout.layout_navigation_menu);
  }
}
