/*
 * Declares the typed binding for the FAQ main item layout. It holds one FaqChildViewModel
 * variable, and a subclass must supply setItem. Every inflate and bind overload ends in
 * inflateInternal or bind with R.layout.layout_item_faq_main. The overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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
import com.lordavio.switzerland.ui.viewmodel.FaqChildViewModel;

public abstract class LayoutItemFaqMainBinding extends ViewDataBinding {
  @Bindable
  protected FaqChildViewModel mItem;

  protected LayoutItemFaqMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable FaqChildViewModel Item);

  @Nullable
  public FaqChildViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutItemFaqMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the attach choice through unchanged. With attachToRoot false, the parent is only used
    // to work out layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemFaqMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemFaqMainBinding>inflateInternal(inflater, R.layout.layout_item_faq_main, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemFaqMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemFaqMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller is responsible for adding the
    // root view to a hierarchy.
    return ViewDataBinding.<LayoutItemFaqMainBinding>inflateInternal(inflater, R.layout.layout_item_faq_main, null, false, component);
  }

  public static LayoutItemFaqMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemFaqMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must have been inflated from layout_item_faq_main. The result is
    // cast to this type.
    return (LayoutItemFaqMainBinding)bind(component, view, R.layout.layout_item_faq_main);
  }
}
