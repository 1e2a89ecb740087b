/*
 * Declares the typed view fields and the static factories for the activity_feedback layout: the
 * submit button, content editor, feedback radio group with three choices, picture list, count text
 * and header bar, each a final field assigned once in the constructor. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout id. The shorter
 * overloads pass along DataBindingUtil's default component. A concrete subclass fills these fields
 * from its mapped view array and implements setViewModel.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.FeedBackViewModel;
import com.jalnolio.library_common.widget.ChangeButton;
import com.jalnolio.library_common.widget.Headbar;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ChangeButton btSubmit;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final RadioGroup feedbackGroup;

  @NonNull
  public final Headbar headbar;

  @NonNull
  public final RadioButton radioIssue;

  @NonNull
  public final RadioButton radioOther;

  @NonNull
  public final RadioButton radioSuggestion;

  @NonNull
  public final RecyclerView rcyPic;

  @NonNull
  public final TextView tvCount;

  @Bindable
  protected FeedBackViewModel mViewModel;

  /**
   * The nine views arrive in alphabetical field order. A subclass must cast each one from its own
   * array slot, and _localFieldCount sets how many observable slots it may register.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChangeButton btSubmit, EditText edtContent, RadioGroup feedbackGroup, Headbar headbar,
      RadioButton radioIssue, RadioButton radioOther, RadioButton radioSuggestion,
      RecyclerView rcyPic, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.edtContent = edtContent;
    this.feedbackGroup = feedbackGroup;
    this.headbar = headbar;
    this.radioIssue = radioIssue;
    this.radioOther = radioOther;
    this.radioSuggestion = radioSuggestion;
    this.rcyPic = rcyPic;
    this.tvCount = tvCount;
  }

  public abstract void setViewModel(@Nullable FeedBackViewModel viewModel);

  @Nullable
  public FeedBackViewModel getViewModel() {
    // Returns null until setViewModel has stored a view model.
    return mViewModel;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root view.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view is the root of an activity_feedback layout.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
