/*
 * Holds typed references to seventeen views of the order-slot layout and a bindable slot
 * view-model field. These include two EditTexts, a RecyclerView, a submit ChangeButton, a Headbar,
 * and three pairs of numbered delete and select ImageViews. Static factories either inflate the
 * order-slot layout or bind an existing view. Calls without a component use the default binding
 * component, and the concrete subclass supplies setViewModel.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.ReportOrderSlotViewModel;
import com.jalnolio.library_common.widget.ChangeButton;
import com.jalnolio.library_common.widget.Headbar;

/**
 * Each view field is final and set once in the constructor, so the references never change after
 * the binding is built.
 */
public abstract class ActivityReportOrderSlotBinding extends ViewDataBinding {
  @NonNull
  public final ChangeButton btSubmit;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * edtContent and edtPosInput are the two EditText fields, so text input from this layout is read
   * through them.
   */
  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtPosInput;

  @NonNull
  public final Headbar headbar;

  @NonNull
  public final ImageView ivCabinet;

  /**
   * The delete and select icons come in three numbered pairs, 01 to 03, matched by suffix.
   */
  @NonNull
  public final ImageView ivDelete01;

  @NonNull
  public final ImageView ivDelete02;

  @NonNull
  public final ImageView ivDelete03;

  @NonNull
  public final ImageView ivSelect01;

  @NonNull
  public final ImageView ivSelect02;

  @NonNull
  public final ImageView ivSelect03;

  @NonNull
  public final LinearLayout layerSelect;

  @NonNull
  public final ConstraintLayout llImg;

  /**
   * rcyPic is the only RecyclerView here; its adapter and layout manager are not set by this
   * class.
   */
  @NonNull
  public final RecyclerView rcyPic;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLayer;

  /**
   * Stays null until setViewModel is called; getViewModel returns the stored value, which may be
   * null.
   */
  @Bindable
  protected ReportOrderSlotViewModel mViewModel;

  /**
   * Takes all seventeen views in a fixed parameter order and copies each to its same-named field.
   * Because ten of them share just three types (six ImageViews, two EditTexts, two
   * ConstraintLayouts), a swapped argument would not fail to compile.
   */
  protected ActivityReportOrderSlotBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChangeButton btSubmit, ConstraintLayout clContent, EditText edtContent,
      EditText edtPosInput, Headbar headbar, ImageView ivCabinet, ImageView ivDelete01,
      ImageView ivDelete02, ImageView ivDelete03, ImageView ivSelect01, ImageView ivSelect02,
      ImageView ivSelect03, LinearLayout layerSelect, ConstraintLayout llImg, RecyclerView rcyPic,
      TextView tvCount, TextView tvLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.clContent = clContent;
    this.edtContent = edtContent;
    this.edtPosInput = edtPosInput;
    this.headbar = headbar;
    this.ivCabinet = ivCabinet;
    this.ivDelete01 = ivDelete01;
    this.ivDelete02 = ivDelete02;
    this.ivDelete03 = ivDelete03;
    this.ivSelect01 = ivSelect01;
    this.ivSelect02 = ivSelect02;
    this.ivSelect03 = ivSelect03;
    this.layerSelect = layerSelect;
    this.llImg = llImg;
    this.rcyPic = rcyPic;
    this.tvCount = tvCount;
    this.tvLayer = tvLayer;
  }

  public abstract void setViewModel(@Nullable ReportOrderSlotViewModel viewModel);

  @Nullable
  public ReportOrderSlotViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReportOrderSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate overloads with a parent call inflateInternal with the order-slot layout id;
   * attachToRoot true adds the tree to root.
   */
  @NonNull
  @Deprecated
  public static ActivityReportOrderSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportOrderSlotBinding>inflateInternal(inflater, R.layout.activity_report_order_slot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportOrderSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so no layout parameters come from a parent and the returned
   * tree is not attached anywhere.
   */
  @NonNull
  @Deprecated
  public static ActivityReportOrderSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportOrderSlotBinding>inflateInternal(inflater, R.layout.activity_report_order_slot, null, false, component);
  }

  @NonNull
  public static ActivityReportOrderSlotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view has to be the root of the order-slot layout, because the bind result is cast to this
   * binding type.
   */
  @NonNull
  @Deprecated
  public static ActivityReportOrderSlotBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityReportOrderSlotBinding)bind(component, view, R.layout.activity_report_order_slot);
  }
}
