/*
 * Declares the view fields and the bindable InviteItem for the invite row layout. It also offers
 * static factories that inflate layout_item_invite or wrap a view that is already inflated. The
 * concrete subclass supplies setItem and the binding logic; getItem returns the stored mItem.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.CircleImageView;
import com.lordavio.switzerland.R;
import com.lordavio.switzerland.entities.InviteItem;

public abstract class LayoutItemInviteBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Set through setItem in the subclass; null is allowed and blanks the row's bound texts and
   * hides its state-driven views.
   */
  @Bindable
  protected InviteItem mItem;

  /**
   * The views arrive already cast from the slot array built by mapBindings, in this argument order
   * rather than slot order.
   */
  protected LayoutItemInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivAvatar, TextView tvAmount, TextView tvPhone, TextView tvStatus,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvAmount = tvAmount;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  public abstract void setItem(@Nullable InviteItem item);

  @Nullable
  public InviteItem getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the deprecated overload below does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemInviteBinding>inflateInternal(inflater, R.layout.layout_item_invite, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<LayoutItemInviteBinding>inflateInternal(inflater, R.layout.layout_item_invite, null, false, component);
  }

  public static LayoutItemInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding class to build around the view,
    // and the result is cast to this type.
    return (LayoutItemInviteBinding)bind(component, view, R.layout.layout_item_invite);
  }
}
