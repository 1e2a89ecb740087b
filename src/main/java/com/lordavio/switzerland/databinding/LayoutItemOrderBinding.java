/*
 * Declares the eight view fields and the bindable OrderRecord for an order row. It also offers
 * static factories that inflate layout_item_order or bind a view that already exists. The subclass
 * implements setItem and fills the views; getItem returns the stored record or null.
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
import com.lordavio.switzerland.entities.OrderRecord;

public abstract class LayoutItemOrderBinding extends ViewDataBinding {
  /**
   * ivStatus, tvStatus and tvUnitAmount are never written by the binding pass; only four text
   * views get values.
   */
  @NonNull
  public final ImageView ivStatus;

  /**
   * This is the layout's root, at slot 0 of the binding array.
   */
  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUnitAmount;

  @Bindable
  protected OrderRecord mItem;

  /**
   * The views arrive in this declared order; the subclass takes them from slots 5, 0, 4, 1, 3, 2,
   * 6 and 7 of its binding array.
   */
  protected LayoutItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatus, RelativeLayout rlOrder, TextView tvAddress, TextView tvAmount,
      TextView tvDate, TextView tvOrderNo, TextView tvStatus, TextView tvUnitAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.rlOrder = rlOrder;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvOrderNo = tvOrderNo;
    this.tvStatus = tvStatus;
    this.tvUnitAmount = tvUnitAmount;
  }

  public abstract void setItem(@Nullable OrderRecord item);

  @Nullable
  public OrderRecord getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default DataBindingComponent; the deprecated overload below does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemOrderBinding>inflateInternal(inflater, R.layout.layout_item_order, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemOrderBinding>inflateInternal(inflater, R.layout.layout_item_order, null, false, component);
  }

  public static LayoutItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from layout_item_order. The layout id selects the binding
    // class, and the result is cast to this type.
    return (LayoutItemOrderBinding)bind(component, view, R.layout.layout_item_order);
  }
}
