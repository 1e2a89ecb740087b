/*
 * Holds typed references to the four views of the pay list item layout and a bindable Card item.
 * The static factories either inflate R.layout.layout_item_pay or attach to a view that is already
 * inflated. Every factory route ends in ViewDataBinding.inflateInternal or bind, which returns the
 * concrete subclass. That subclass supplies setItem.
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
import com.lordavio.switzerland.entities.Card;

public abstract class LayoutItemPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvNamePay;

  @Bindable
  protected Card mItem;

  /**
   * The subclass has already located the views; storing them in final fields lets callers reach
   * each view without calling findViewById.
   */
  protected LayoutItemPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, ImageView ivSelect, RelativeLayout rlContent, TextView tvNamePay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivSelect = ivSelect;
    this.rlContent = rlContent;
    this.tvNamePay = tvNamePay;
  }

  /**
   * The subclass decides how much of the binding cycle a new item starts.
   */
  public abstract void setItem(@Nullable Card item);

  @Nullable
  public Card getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component, so callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemPayBinding>inflateInternal(inflater, R.layout.layout_item_pay, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached and gets no layout params from a
    // container; the caller must add it to a parent itself.
    return ViewDataBinding.<LayoutItemPayBinding>inflateInternal(inflater, R.layout.layout_item_pay, null, false, component);
  }

  public static LayoutItemPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_item_pay, because bind chooses the
    // subclass by that layout id.
    return (LayoutItemPayBinding)bind(component, view, R.layout.layout_item_pay);
  }
}
