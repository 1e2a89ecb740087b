/*
 * Declares the typed binding for one grid subscription cell. It exposes three views by id, an
 * avatar, a content container and a name, and holds one FamilyBean variable whose setter a
 * subclass implements. Every inflate and bind overload targets
 * R.layout.layout_item_grid_subscripton. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import com.allen.library.CircleImageView;
import com.lordavio.switzerland.R;
import com.lordavio.switzerland.entities.FamilyBean;

public abstract class LayoutItemGridSubscriptonBinding extends ViewDataBinding {
  /**
   * The avatar view of the cell, typed as CircleImageView. It is fixed at construction and never
   * null.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected FamilyBean mItem;

  /**
   * The subclass passes in the views it has found from the layout. They are stored once and
   * exposed as final public fields.
   */
  protected LayoutItemGridSubscriptonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivAvatar, LinearLayout llContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable FamilyBean Item);

  @Nullable
  public FamilyBean getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutItemGridSubscriptonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemGridSubscriptonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent and the attach flag through unchanged. With attachToRoot false, the parent
    // only supplies layout params.
    return ViewDataBinding.<LayoutItemGridSubscriptonBinding>inflateInternal(inflater, R.layout.layout_item_grid_subscripton, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemGridSubscriptonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemGridSubscriptonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // hierarchy.
    return ViewDataBinding.<LayoutItemGridSubscriptonBinding>inflateInternal(inflater, R.layout.layout_item_grid_subscripton, null, false, component);
  }

  public static LayoutItemGridSubscriptonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemGridSubscriptonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from layout_item_grid_subscripton, and casts the
    // result to this type.
    return (LayoutItemGridSubscriptonBinding)bind(component, view, R.layout.layout_item_grid_subscripton);
  }
}
