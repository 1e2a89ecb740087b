/*
 * Abstract binding for the fault-report layout that holds final references to its submit button,
 * text input, picture list, count label and header. It also holds five groups of RelativeLayout,
 * CheckBox and TextView named battery, cable, light, other and tip. A ReportFaultyViewModel sits
 * in the bindable mViewModel slot. Storing it and rebinding happen in the abstract setViewModel,
 * left to a subclass, while getViewModel only returns the field. The static inflate and bind
 * overloads follow one pattern: versions without a component use DataBindingUtil's default
 * component and delegate to deprecated versions. Those pass the fixed activity_report_faulty
 * layout id to ViewDataBinding.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.ReportFaultyViewModel;
import com.jalnolio.library_common.widget.ChangeButton;
import com.jalnolio.library_common.widget.Headbar;

public abstract class ActivityReportFaultyBinding extends ViewDataBinding {
  @NonNull
  public final ChangeButton btSubmit;

  @NonNull
  public final CheckBox cbBattery;

  @NonNull
  public final CheckBox cbCable;

  @NonNull
  public final CheckBox cbLight;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final CheckBox cbTip;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final Headbar headbar;

  @NonNull
  public final RecyclerView rcyPic;

  @NonNull
  public final RelativeLayout rlBattery;

  @NonNull
  public final RelativeLayout rlCable;

  @NonNull
  public final RelativeLayout rlLight;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvCable;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTip;

  @Bindable
  protected ReportFaultyViewModel mViewModel;

  /**
   * Stores the 20 view references exactly as the subclass passes them. _localFieldCount sets how
   * many observable fields the base class can track.
   */
  protected ActivityReportFaultyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChangeButton btSubmit, CheckBox cbBattery, CheckBox cbCable,
      CheckBox cbLight, CheckBox cbOther, CheckBox cbTip, EditText edtContent, Headbar headbar,
      RecyclerView rcyPic, RelativeLayout rlBattery, RelativeLayout rlCable, RelativeLayout rlLight,
      RelativeLayout rlOther, RelativeLayout rlTip, TextView tvBattery, TextView tvCable,
      TextView tvCount, TextView tvLight, TextView tvOther, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.cbBattery = cbBattery;
    this.cbCable = cbCable;
    this.cbLight = cbLight;
    this.cbOther = cbOther;
    this.cbTip = cbTip;
    this.edtContent = edtContent;
    this.headbar = headbar;
    this.rcyPic = rcyPic;
    this.rlBattery = rlBattery;
    this.rlCable = rlCable;
    this.rlLight = rlLight;
    this.rlOther = rlOther;
    this.rlTip = rlTip;
    this.tvBattery = tvBattery;
    this.tvCable = tvCable;
    this.tvCount = tvCount;
    this.tvLight = tvLight;
    this.tvOther = tvOther;
    this.tvTip = tvTip;
  }

  /**
   * An implementation has to assign mViewModel and request a rebind, since getViewModel reads only
   * that field.
   */
  public abstract void setViewModel(@Nullable ReportFaultyViewModel mViewModel);

  @Nullable
  public ReportFaultyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReportFaultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when the application never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportFaultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_report_faulty. With attachToRoot true the view is added to root, and
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityReportFaultyBinding>inflateInternal(inflater, R.layout.activity_report_faulty, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportFaultyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for attaching the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportFaultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means layout parameters declared on the root element cannot be resolved
    // during inflation.
    return ViewDataBinding.<ActivityReportFaultyBinding>inflateInternal(inflater, R.layout.activity_report_faulty, null, false, component);
  }

  public static ActivityReportFaultyBinding bind(@NonNull View view) {
    // Uses the default component and expects a view inflated from activity_report_faulty.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportFaultyBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for that layout id and casts it to this abstract type.
    return (ActivityReportFaultyBinding)bind(component, view, R.layout.activity_report_faulty);
  }
}
