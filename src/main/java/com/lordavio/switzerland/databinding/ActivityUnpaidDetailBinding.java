/*
 * Exposes typed references to the views of the activity_unpaid_detail layout plus a slot for an
 * UnpaidDetailViewModel, and creates instances either by inflating that layout or by wrapping a
 * view already inflated from it. The inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated overloads, which hand the layout id to
 * ViewDataBinding. The concrete subclass then supplies the located views through the protected
 * constructor. The view model field is read here through getViewModel, while writing it and
 * scheduling the rebind belong to the subclass's setViewModel.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.UnpaidDetailViewModel;
import com.jalnolio.library_common.widget.ChangeButton;
import com.jalnolio.library_common.widget.Headbar;

/**
 * Abstract so that the per-layout rebinding logic lives in ActivityUnpaidDetailBindingImpl;
 * callers hold this type and use its public view fields directly, which are final and set exactly
 * once by the constructor.
 */
public abstract class ActivityUnpaidDetailBinding extends ViewDataBinding {
  @NonNull
  public final ChangeButton btConfirm;

  @NonNull
  public final ChangeButton btPay;

  @NonNull
  public final Headbar headbar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivInterval;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llPerk;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RelativeLayout rlDetailsSub;

  @NonNull
  public final RelativeLayout rlPage;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final RelativeLayout rlProblem;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvPay;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCHF;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentSub;

  @NonNull
  public final TextView tvDue;

  @NonNull
  public final TextView tvPerks;

  @NonNull
  public final TextView tvPerksOne;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMessage;

  @NonNull
  public final TextView tvTitlePayment;

  /**
   * Current view model, null until setViewModel stores one or after it is given null; getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected UnpaidDetailViewModel mViewModel;

  /**
   * Receives views the subclass has already located in the inflated tree; _localFieldCount is the
   * number of observable slots the base class reserves for change listeners, and the subclass
   * passes 1.
   */
  protected ActivityUnpaidDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChangeButton btConfirm, ChangeButton btPay, Headbar headbar, ImageView ivBg,
      ImageView ivDetail, ImageView ivInterval, ImageView ivTop, LinearLayout llAmount,
      LinearLayout llPerk, NestedScrollView nsv, RelativeLayout rlDetails,
      RelativeLayout rlDetailsSub, RelativeLayout rlPage, RelativeLayout rlPay,
      RelativeLayout rlProblem, RecyclerView rvList, RecyclerView rvPay, TextView tvAmount,
      TextView tvCHF, TextView tvContent, TextView tvContentSub, TextView tvDue, TextView tvPerks,
      TextView tvPerksOne, TextView tvTitle, TextView tvTitleMessage, TextView tvTitlePayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.btPay = btPay;
    this.headbar = headbar;
    this.ivBg = ivBg;
    this.ivDetail = ivDetail;
    this.ivInterval = ivInterval;
    this.ivTop = ivTop;
    this.llAmount = llAmount;
    this.llPerk = llPerk;
    this.nsv = nsv;
    this.rlDetails = rlDetails;
    this.rlDetailsSub = rlDetailsSub;
    this.rlPage = rlPage;
    this.rlPay = rlPay;
    this.rlProblem = rlProblem;
    this.rvList = rvList;
    this.rvPay = rvPay;
    this.tvAmount = tvAmount;
    this.tvCHF = tvCHF;
    this.tvContent = tvContent;
    this.tvContentSub = tvContentSub;
    this.tvDue = tvDue;
    this.tvPerks = tvPerks;
    this.tvPerksOne = tvPerksOne;
    this.tvTitle = tvTitle;
    this.tvTitleMessage = tvTitleMessage;
    this.tvTitlePayment = tvTitlePayment;
  }

  /**
   * Null is accepted; in ActivityUnpaidDetailBindingImpl a null model means btPay is handed false
   * for commonBtnEnable on the next pass.
   */
  public abstract void setViewModel(@Nullable UnpaidDetailViewModel viewModel);

  @Nullable
  public UnpaidDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller must add
   * the returned root view itself.
   */
  @NonNull
  public static ActivityUnpaidDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnpaidDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets ViewDataBinding inflate R.layout.activity_unpaid_detail and build its binding; the cast
    // through the type argument assumes that layout id maps to this binding class.
    return ViewDataBinding.<ActivityUnpaidDetailBinding>inflateInternal(inflater, R.layout.activity_unpaid_detail, root, attachToRoot, component);
  }

  /**
   * Parentless inflation, as used when the root becomes an activity's content view; it forwards
   * with the default component.
   */
  @NonNull
  public static ActivityUnpaidDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnpaidDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the root view gets no parent layout parameters until something
    // attaches it.
    return ViewDataBinding.<ActivityUnpaidDetailBinding>inflateInternal(inflater, R.layout.activity_unpaid_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityUnpaidDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnpaidDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_unpaid_detail, since the result is cast to this type.
    return (ActivityUnpaidDetailBinding)bind(component, view, R.layout.activity_unpaid_detail);
  }
}
