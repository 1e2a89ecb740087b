/*
 * Declares the view fields and view-model slot for the report-form layout, plus static factories
 * that inflate that layout or attach a binding to an existing view. Subclasses supply setViewModel
 * and the binding work itself. The factories without a component argument delegate with
 * DataBindingUtil.getDefaultComponent(), and every factory resolves R.layout.activity_report_form.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.ReportOrderFormViewModel;
import com.jalnolio.library_common.utils.SearchEditText;
import com.jalnolio.library_common.widget.ChangeButton;
import com.jalnolio.library_common.widget.Headbar;

public abstract class ActivityReportFormBinding extends ViewDataBinding {
  @NonNull
  public final ChangeButton btSubmit;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final SearchEditText edtInput;

  @NonNull
  public final Headbar headbar;

  @NonNull
  public final RecyclerView rcyPic;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNotify;

  @Bindable
  protected ReportOrderFormViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass may register. The
   * view arguments are stored exactly as given, with no null check.
   */
  protected ActivityReportFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChangeButton btSubmit, ConstraintLayout clContent, EditText edtContent,
      SearchEditText edtInput, Headbar headbar, RecyclerView rcyPic, TextView tvCount,
      TextView tvNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.clContent = clContent;
    this.edtContent = edtContent;
    this.edtInput = edtInput;
    this.headbar = headbar;
    this.rcyPic = rcyPic;
    this.tvCount = tvCount;
    this.tvNotify = tvNotify;
  }

  public abstract void setViewModel(@Nullable ReportOrderFormViewModel viewModel);

  @Nullable
  public ReportOrderFormViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportFormBinding>inflateInternal(inflater, R.layout.activity_report_form, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is left unattached to any
    // hierarchy.
    return ViewDataBinding.<ActivityReportFormBinding>inflateInternal(inflater, R.layout.activity_report_form, null, false, component);
  }

  public static ActivityReportFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportFormBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds a view that is already inflated; the cast holds only if the view was inflated
    // from activity_report_form.
    return (ActivityReportFormBinding)bind(component, view, R.layout.activity_report_form);
  }
}
