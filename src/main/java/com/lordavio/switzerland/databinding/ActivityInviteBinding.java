/*
 * Declares the invite screen's binding. It holds final references to the layout's views, including
 * the rank list, the step panel and several text counters, along with a bindable InviteViewModel.
 * Its static factories either inflate R.layout.activity_invite or wrap a view that is already
 * inflated, and they return the binding that the data binding runtime resolves for that layout.
 * The subclass implements setViewModel, so it controls which views refresh when the model changes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.InviteViewModel;
import com.jalnolio.library_common.widget.ChangeButton;
import com.jalnolio.library_common.widget.Headbar;

public abstract class ActivityInviteBinding extends ViewDataBinding {

    /**
     * Each view reference is assigned once, in the constructor, and is public, so screens can
     * reach views directly without a bound expression.
     */
    public final ChangeButton btInvite;
    public final ConstraintLayout ctlStep;
    public final Headbar headbar;
    public final ImageView ivBg;
    public final LinearLayout llAmount;
    public final RelativeLayout rlRank;
    public final RecyclerView rvRank;
    public final TextView tvAmount;
    public final TextView tvCash;
    public final TextView tvInviteContent;
    public final TextView tvNumOne;
    public final TextView tvNumThree;
    public final TextView tvNumTwo;
    public final TextView tvRegistered;
    public final TextView tvShare;
    public final TextView tvSubscribed;
    public final TextView tvTitle;
    public final TextView tvWallet;
    /**
     * Holds the current model for getViewModel; only the subclass's setViewModel is expected to
     * change it.
     */
    @Bindable
    protected InviteViewModel mViewModel;

    /**
     * _localFieldCount is passed on so the base class can size its table of watched observables;
     * the view arguments arrive in the same order as the fields they fill.
     */
    protected ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ChangeButton btInvite, ConstraintLayout ctlStep, Headbar headbar, ImageView ivBg,
        LinearLayout llAmount, RelativeLayout rlRank, RecyclerView rvRank, TextView tvAmount,
        TextView tvCash, TextView tvInviteContent, TextView tvNumOne, TextView tvNumThree,
        TextView tvNumTwo, TextView tvRegistered, TextView tvShare, TextView tvSubscribed,
        TextView tvTitle, TextView tvWallet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btInvite = btInvite;
        this.ctlStep = ctlStep;
        this.headbar = headbar;
        this.ivBg = ivBg;
        this.llAmount = llAmount;
        this.rlRank = rlRank;
        this.rvRank = rvRank;
        this.tvAmount = tvAmount;
        this.tvCash = tvCash;
        this.tvInviteContent = tvInviteContent;
        this.tvNumOne = tvNumOne;
        this.tvNumThree = tvNumThree;
        this.tvNumTwo = tvNumTwo;
        this.tvRegistered = tvRegistered;
        this.tvShare = tvShare;
        this.tvSubscribed = tvSubscribed;
        this.tvTitle = tvTitle;
        this.tvWallet = tvWallet;
    }

    /**
     * Implementations store the model and schedule a rebind; passing null clears the model.
     */
    public abstract void setViewModel(@Nullable InviteViewModel viewModel);

    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public InviteViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot true, the new view is added to
     * root.
     */
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component may be null; inflateInternal picks the binding class registered for
     * activity_invite.
     */
    @NonNull
    @Deprecated
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent container and does not attach the result.
     */
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The null root and false mean the layout's root gets no layout params from a parent.
        return ViewDataBinding.<ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, null, false, component);
    }

    /**
     * Wraps a view that is already inflated, using the default component.
     */
    public static ActivityInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInviteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_invite; a view from another layout
        // makes the lookup or the cast fail.
        return (ActivityInviteBinding)bind(component, view, R.layout.activity_invite);
    }
}
