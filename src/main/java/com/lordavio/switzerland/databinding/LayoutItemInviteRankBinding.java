/*
 * Declares the view fields and the bindable Rank for a ranking row. It also offers static
 * factories that inflate layout_item_invite_rank or wrap a view that is already inflated. The
 * concrete subclass implements setItem and writes the rank's values into the views; this class
 * holds the references and returns the stored item.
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
import com.lordavio.switzerland.entities.Rank;

public abstract class LayoutItemInviteRankBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Held as a reference, but the binding pass never writes to it.
   */
  @NonNull
  public final TextView tvUnit;

  @Bindable
  protected Rank mItem;

  /**
   * The views are taken in this declared order; the subclass maps them from its slot array, where
   * tvNum is slot 1 and tvUnit is slot 5.
   */
  protected LayoutItemInviteRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivAvatar, TextView tvAmount, TextView tvName, TextView tvNum, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvUnit = tvUnit;
  }

  public abstract void setItem(@Nullable Rank item);

  @Nullable
  public Rank getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutItemInviteRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemInviteRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemInviteRankBinding>inflateInternal(inflater, R.layout.layout_item_invite_rank, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemInviteRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, so the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemInviteRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemInviteRankBinding>inflateInternal(inflater, R.layout.layout_item_invite_rank, null, false, component);
  }

  public static LayoutItemInviteRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemInviteRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds around the view, and the result
    // is cast to this type.
    return (LayoutItemInviteRankBinding)bind(component, view, R.layout.layout_item_invite_rank);
  }
}
