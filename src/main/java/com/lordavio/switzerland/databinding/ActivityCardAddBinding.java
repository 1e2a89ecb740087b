/*
 * Declares the abstract binding for the card-add layout: it holds seven view references and a
 * bindable CardAddViewModel. Its static inflate and bind overloads route to ViewDataBinding with
 * R.layout.activity_card_add and return this type, and a subclass supplies setViewModel and the
 * actual bindings.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.CardAddViewModel;
import com.jalnolio.library_common.widget.ChangeButton;
import com.jalnolio.library_common.widget.Headbar;
import com.stripe.android.view.CardInputWidget;

public abstract class ActivityCardAddBinding extends ViewDataBinding {
  @NonNull
  public final ChangeButton btSubmit;

  @NonNull
  public final CardInputWidget cardInput;

  @NonNull
  public final CheckBox cbSetDefault;

  @NonNull
  public final Headbar headbar;

  @NonNull
  public final ImageView ivAddCamera;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView txSetDefault;

  /**
   * Read by getViewModel, and assigned by the subclass's setViewModel before it requests a rebind.
   */
  @Bindable
  protected CardAddViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass will register; the card-add
   * subclass passes 1.
   */
  protected ActivityCardAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChangeButton btSubmit, CardInputWidget cardInput, CheckBox cbSetDefault, Headbar headbar,
      ImageView ivAddCamera, TextView tvNotify, TextView txSetDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.cardInput = cardInput;
    this.cbSetDefault = cbSetDefault;
    this.headbar = headbar;
    this.ivAddCamera = ivAddCamera;
    this.tvNotify = tvNotify;
    this.txSetDefault = txSetDefault;
  }

  public abstract void setViewModel(@Nullable CardAddViewModel viewModel);

  @Nullable
  public CardAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument form it calls is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the card-add layout into root; attachToRoot decides whether the new view is added
    // to root or only takes root's layout params.
    return ViewDataBinding.<ActivityCardAddBinding>inflateInternal(inflater, R.layout.activity_card_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardAddBinding>inflateInternal(inflater, R.layout.activity_card_add, null, false, component);
  }

  @NonNull
  public static ActivityCardAddBinding bind(@NonNull View view) {
    // The view passed in is expected to be the root of an inflated card-add layout, since the
    // layout id given below is the card-add one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCardAddBinding)bind(component, view, R.layout.activity_card_add);
  }
}
