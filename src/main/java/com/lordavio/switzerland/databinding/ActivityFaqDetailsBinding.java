/*
 * Declares the typed view fields and the static factories for the activity_faq_details layout: the
 * header bar, feedback container, content, feedback, service and title texts, each a final field
 * assigned once in the constructor. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with this layout id. The shorter overloads pass along
 * DataBindingUtil's default component. A concrete subclass maps the views and implements
 * setViewModel.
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

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.FaqDetailsViewModel;
import com.jalnolio.library_common.widget.Headbar;

public abstract class ActivityFaqDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Headbar headbar;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected FaqDetailsViewModel mViewModel;

  /**
   * Parameters are in alphabetical field order, so a subclass must pass each view from its own
   * array slot, which may follow a different order.
   */
  protected ActivityFaqDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Headbar headbar, LinearLayout llFeedback, TextView tvContent, TextView tvFeedback,
      TextView tvService, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headbar = headbar;
    this.llFeedback = llFeedback;
    this.tvContent = tvContent;
    this.tvFeedback = tvFeedback;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable FaqDetailsViewModel viewModel);

  @Nullable
  public FaqDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFaqDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates with the activity_faq_details id so that the binding returned belongs to this
    // layout.
    return ViewDataBinding.<ActivityFaqDetailsBinding>inflateInternal(inflater, R.layout.activity_faq_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaqDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root view.
    return ViewDataBinding.<ActivityFaqDetailsBinding>inflateInternal(inflater, R.layout.activity_faq_details, null, false, component);
  }

  public static ActivityFaqDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaqDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view is the root of an activity_faq_details layout.
    return (ActivityFaqDetailsBinding)bind(component, view, R.layout.activity_faq_details);
  }
}
