/*
 * Declares typed references to every view of the activity_withdrawal layout, plus the bindable
 * WithdrawalViewModel that the concrete subclass wires into them. The static inflate and bind
 * helpers all go through ViewDataBinding with this layout's id. The overloads without a component
 * pass DataBindingUtil's default component. The subclass must implement setViewModel.
 */
package com.lordavio.switzerland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
    @NonNull
    public final com.jalnolio.library_common.widget.ChangeButton btConfirm;
    @NonNull
    public final android.widget.EditText edtAmount;
    @NonNull
    public final com.jalnolio.library_common.utils.SearchEditText edtBank;
    @NonNull
    public final com.jalnolio.library_common.utils.SearchEditText edtHolder;
    @NonNull
    public final com.jalnolio.library_common.widget.Headbar headbar;
    @NonNull
    public final android.widget.LinearLayout llAmount;
    @NonNull
    public final android.widget.TextView tvSetAll;
    @NonNull
    public final android.widget.TextView txAmount;
    @NonNull
    public final android.widget.TextView txAvailable;
    @NonNull
    public final android.widget.TextView txChf;
    @NonNull
    public final android.widget.TextView txHolder;
    @NonNull
    public final android.widget.TextView txNotify;
    @NonNull
    public final android.widget.TextView txTransferTo;
    @Bindable
    protected com.lordavio.switzerland.ui.viewmodel.WithdrawalViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. Each view
     * argument arrives already cast from the subclass's bindings array.
     */
    protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalnolio.library_common.widget.ChangeButton btConfirm
        , android.widget.EditText edtAmount
        , com.jalnolio.library_common.utils.SearchEditText edtBank
        , com.jalnolio.library_common.utils.SearchEditText edtHolder
        , com.jalnolio.library_common.widget.Headbar headbar
        , android.widget.LinearLayout llAmount
        , android.widget.TextView tvSetAll
        , android.widget.TextView txAmount
        , android.widget.TextView txAvailable
        , android.widget.TextView txChf
        , android.widget.TextView txHolder
        , android.widget.TextView txNotify
        , android.widget.TextView txTransferTo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btConfirm = btConfirm;
        this.edtAmount = edtAmount;
        this.edtBank = edtBank;
        this.edtHolder = edtHolder;
        this.headbar = headbar;
        this.llAmount = llAmount;
        this.tvSetAll = tvSetAll;
        this.txAmount = txAmount;
        this.txAvailable = txAvailable;
        this.txChf = txChf;
        this.txHolder = txHolder;
        this.txNotify = txNotify;
        this.txTransferTo = txTransferTo;
    }

    /**
     * In ActivityWithdrawalBindingImpl this stores the model, marks it dirty and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.WithdrawalViewModel ViewModel);

    @Nullable
    public com.lordavio.switzerland.ui.viewmodel.WithdrawalViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWithdrawalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_withdrawal and returns its binding. When attachToRoot
        // is false, root only supplies layout parameters and the view is not added to it.
        return androidx.databinding.ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, com.lordavio.switzerland.R.layout.activity_withdrawal, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWithdrawalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Null root and false attach: the inflated view comes back with no parent.
        return androidx.databinding.ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, com.lordavio.switzerland.R.layout.activity_withdrawal, null, false, component);
    }
    public static ActivityWithdrawalBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWithdrawalBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds to a view that is already inflated; the cast assumes the view came from
        // activity_withdrawal.
        return (ActivityWithdrawalBinding)bind(component, view, com.lordavio.switzerland.R.layout.activity_withdrawal);
    }
}
