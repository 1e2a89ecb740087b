/*
 * Holds typed references to the views of the activity_wallet layout and a slot for a
 * WalletViewModel, and builds instances either by inflating that layout or by wrapping an existing
 * view of it. The overloads without a component pass DataBindingUtil's default component on to the
 * deprecated ones, which let ViewDataBinding inflate or bind with R.layout.activity_wallet. The
 * concrete subclass hands the located views to the protected constructor and implements
 * setViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.WalletViewModel;

/**
 * Abstract: ActivityWalletBindingImpl supplies setViewModel and the rebinding, and keeps the root
 * LinearLayout, which has no field here.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconCards;

  @NonNull
  public final ImageView iconDeposit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final LinearLayout llCards;

  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCHF;

  @NonNull
  public final TextView tvCardsNum;

  @NonNull
  public final TextView tvDepositValue;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdrawal;

  @NonNull
  public final TextView txBalance;

  @NonNull
  public final TextView txCards;

  @NonNull
  public final TextView txDeposit;

  /**
   * Null until setViewModel stores a model; getViewModel returns this field unchanged.
   */
  @Bindable
  protected WalletViewModel mViewModel;

  /**
   * Each parameter is stored once, so the public view fields never change after construction;
   * _localFieldCount reserves the observable slots the subclass registers, 1 in
   * ActivityWalletBindingImpl.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconCards, ImageView iconDeposit, ImageView ivBack, ImageView ivNote,
      LinearLayout llCards, LinearLayout llDeposit, RelativeLayout rlTitle, TextView tvBalance,
      TextView tvCHF, TextView tvCardsNum, TextView tvDepositValue, TextView tvNote, TextView tvRight,
      TextView tvTitle, TextView tvWithdrawal, TextView txBalance, TextView txCards,
      TextView txDeposit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconCards = iconCards;
    this.iconDeposit = iconDeposit;
    this.ivBack = ivBack;
    this.ivNote = ivNote;
    this.llCards = llCards;
    this.llDeposit = llDeposit;
    this.rlTitle = rlTitle;
    this.tvBalance = tvBalance;
    this.tvCHF = tvCHF;
    this.tvCardsNum = tvCardsNum;
    this.tvDepositValue = tvDepositValue;
    this.tvNote = tvNote;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvWithdrawal = tvWithdrawal;
    this.txBalance = txBalance;
    this.txCards = txCards;
    this.txDeposit = txDeposit;
  }

  /**
   * Null is accepted; ActivityWalletBindingImpl then binds null click commands and makes llCards
   * non-clickable.
   */
  public abstract void setViewModel(@Nullable WalletViewModel viewModel);

  @Nullable
  public WalletViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false the parent only provides layout parameters, and the caller adds the
   * returned root.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, as used when the root becomes an activity's content view.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_wallet instead of inflating a new one.
   */
  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_wallet.
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}
