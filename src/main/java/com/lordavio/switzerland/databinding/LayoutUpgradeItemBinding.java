/*
 * Declares the abstract binding for the upgrade item layout: it holds the view with id rl_item and
 * the bound AmountArray, and offers static inflate and bind entry points. Each entry point hands
 * off to ViewDataBinding, which returns the concrete subclass, and the subclass implements
 * setItem.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.entities.AmountArray;

public abstract class LayoutUpgradeItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlItem;

  @Bindable
  protected AmountArray mItem;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate for change
   * listeners.
   */
  protected LayoutUpgradeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlItem = rlItem;
  }

  /**
   * Implementations must store the item, mark it dirty and request a rebind; a plain field write
   * would not update the views.
   */
  public abstract void setItem(@Nullable AmountArray item);

  @Nullable
  public AmountArray getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutUpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource decides which concrete binding class comes back, so the cast relies on
    // layout_upgrade_item producing this type.
    return ViewDataBinding.<LayoutUpgradeItemBinding>inflateInternal(inflater, R.layout.layout_upgrade_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUpgradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<LayoutUpgradeItemBinding>inflateInternal(inflater, R.layout.layout_upgrade_item, null, false, component);
  }

  public static LayoutUpgradeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUpgradeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated from layout_upgrade_item; the cast fails if the
    // view came from a different layout.
    return (LayoutUpgradeItemBinding)bind(component, view, R.layout.layout_upgrade_item);
  }
}
