/*
 * Holds typed references to the seven views of the bill record list item layout and a bindable
 * BillRecord item. The static factories either inflate R.layout.layout_item_record or attach to a
 * view that is already inflated. Every factory route ends in ViewDataBinding.inflateInternal or
 * bind, which returns the concrete subclass. That subclass fills the views from the record.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.entities.BillRecord;

public abstract class LayoutItemRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBillingAmount;

  @NonNull
  public final TextView tvBillingTime;

  @NonNull
  public final TextView tvBillingType;

  @NonNull
  public final TextView tvCHF;

  @NonNull
  public final TextView tvState;

  @Bindable
  protected BillRecord mItem;

  /**
   * Each view is passed in already found, and the final fields mean the references cannot change
   * for the life of the binding.
   */
  protected LayoutItemRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRecord, ImageView ivLogo, TextView tvBillingAmount,
      TextView tvBillingTime, TextView tvBillingType, TextView tvCHF, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRecord = clRecord;
    this.ivLogo = ivLogo;
    this.tvBillingAmount = tvBillingAmount;
    this.tvBillingTime = tvBillingTime;
    this.tvBillingType = tvBillingType;
    this.tvCHF = tvCHF;
    this.tvState = tvState;
  }

  /**
   * The subclass must store the record and schedule the views to be refreshed from it.
   */
  public abstract void setItem(@Nullable BillRecord item);

  @Nullable
  public BillRecord getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so this overload and the deprecated one give the
    // same result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; either way the binding for
    // the layout's own root view is returned.
    return ViewDataBinding.<LayoutItemRecordBinding>inflateInternal(inflater, R.layout.layout_item_record, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root into a
    // container itself.
    return ViewDataBinding.<LayoutItemRecordBinding>inflateInternal(inflater, R.layout.layout_item_record, null, false, component);
  }

  public static LayoutItemRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from layout_item_record, because bind
    // picks the binding class by that layout id.
    return (LayoutItemRecordBinding)bind(component, view, R.layout.layout_item_record);
  }
}
