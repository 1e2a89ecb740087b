/*
 * Declares the typed binding for the FAQ sub-item layout. It has two variables, a FaqListRes
 * stored as mChiidItem and a FaqItemListener, and a subclass implements both setters. Every
 * inflate and bind overload resolves to R.layout.layout_item_faq_sub, with the default component
 * filled in where none is given.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.callback.FaqItemListener;
import com.lordavio.switzerland.entities.FaqListRes;

public abstract class LayoutItemFaqSubBinding extends ViewDataBinding {
  @Bindable
  protected FaqListRes mChiidItem;

  /**
   * The listener that the row calls. The binding only stores it, and the subclass decides when it
   * is used.
   */
  @Bindable
  protected FaqItemListener mListener;

  protected LayoutItemFaqSubBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setChiidItem(@Nullable FaqListRes ChiidItem);

  @Nullable
  public FaqListRes getChiidItem() {
    return mChiidItem;
  }

  public abstract void setListener(@Nullable FaqItemListener Listener);

  @Nullable
  public FaqItemListener getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutItemFaqSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() and passes the parent and the attach flag through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemFaqSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemFaqSubBinding>inflateInternal(inflater, R.layout.layout_item_faq_sub, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemFaqSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemFaqSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view to a hierarchy itself.
    return ViewDataBinding.<LayoutItemFaqSubBinding>inflateInternal(inflater, R.layout.layout_item_faq_sub, null, false, component);
  }

  public static LayoutItemFaqSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemFaqSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_item_faq_sub, and the result is cast to this type.
    return (LayoutItemFaqSubBinding)bind(component, view, R.layout.layout_item_faq_sub);
  }
}
