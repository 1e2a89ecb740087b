/*
 * Holds typed references to the six views of the subscription list item layout and a bindable
 * SubInfo item. The static factories either inflate R.layout.layout_item_subscription or attach to
 * a view that is already inflated. Every route goes through ViewDataBinding.inflateInternal or
 * bind, which returns the concrete subclass. That subclass fills the texts from the item.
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
import com.lordavio.switzerland.entities.SubInfo;

public abstract class LayoutItemSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitAmount;

  @Bindable
  protected SubInfo mItem;

  /**
   * The views arrive already located by the subclass and are kept in final fields so callers can
   * use them directly.
   */
  protected LayoutItemSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSelect, RelativeLayout rlContent, TextView tvAmount,
      TextView tvTitle, TextView tvUnit, TextView tvUnitAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.rlContent = rlContent;
    this.tvAmount = tvAmount;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvUnitAmount = tvUnitAmount;
  }

  /**
   * The subclass must store the item and schedule the texts to be refreshed from it.
   */
  public abstract void setItem(@Nullable SubInfo item);

  @Nullable
  public SubInfo getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers never need to pass one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added under root; the binding returned is
    // for the layout's own root view.
    return ViewDataBinding.<LayoutItemSubscriptionBinding>inflateInternal(inflater, R.layout.layout_item_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view to a container
    // itself.
    return ViewDataBinding.<LayoutItemSubscriptionBinding>inflateInternal(inflater, R.layout.layout_item_subscription, null, false, component);
  }

  public static LayoutItemSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_item_subscription, because bind selects
    // the class by that layout id.
    return (LayoutItemSubscriptionBinding)bind(component, view, R.layout.layout_item_subscription);
  }
}
