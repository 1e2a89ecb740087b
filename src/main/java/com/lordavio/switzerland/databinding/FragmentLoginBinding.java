/*
 * Holds typed, final references to the views of the fragment_login layout and the bindable login
 * view model, and offers static factories that either inflate that layout or wrap a view already
 * inflated from it. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its component-taking twin, which hands
 * the layout id to ViewDataBinding. Storing the view model and scheduling the rebind are left to
 * the concrete subclass through the abstract setViewModel.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.lordavio.switzerland.ui.viewmodel.FragLoginModel;
import com.jalnolio.library_common.utils.SearchEditText;

@SuppressWarnings("unchecked")
public abstract class FragmentLoginBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btFacebook;

    @NonNull
    public final ImageView btGoogle;

    @NonNull
    public final Button btNext;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final SearchEditText etPhone;

    @NonNull
    public final LinearLayout llPlatform;

    @NonNull
    public final LinearLayout loginLlInput;

    @NonNull
    public final RelativeLayout loginRlAgree;

    @NonNull
    public final TextView loginTvTitle;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvCountryCode;

    @NonNull
    public final TextView tvOr;

    @NonNull
    public final TextView tvPrivatePolicy;

    @NonNull
    public final TextView tvTermUse;

    @Bindable
    protected FragLoginModel mViewModel;

    /**
     * The view arguments arrive already looked up by the subclass from the inflated hierarchy, and
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register
     * listeners for.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btFacebook, ImageView btGoogle, Button btNext, CheckBox cbAgreement,
        SearchEditText etPhone, LinearLayout llPlatform, LinearLayout loginLlInput,
        RelativeLayout loginRlAgree, TextView loginTvTitle, TextView tvAgreement,
        TextView tvCountryCode, TextView tvOr, TextView tvPrivatePolicy, TextView tvTermUse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btFacebook = btFacebook;
        this.btGoogle = btGoogle;
        this.btNext = btNext;
        this.cbAgreement = cbAgreement;
        this.etPhone = etPhone;
        this.llPlatform = llPlatform;
        this.loginLlInput = loginLlInput;
        this.loginRlAgree = loginRlAgree;
        this.loginTvTitle = loginTvTitle;
        this.tvAgreement = tvAgreement;
        this.tvCountryCode = tvCountryCode;
        this.tvOr = tvOr;
        this.tvPrivatePolicy = tvPrivatePolicy;
        this.tvTermUse = tvTermUse;
    }

    public abstract void setViewModel(@Nullable FragLoginModel viewModel);

    @Nullable
    public FragLoginModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; with false, root only
        // supplies layout parameters and the caller must add the view itself.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with false inflates the view detached, without layout parameters from any
        // parent.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }

    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already come from fragment_login, because the cast expects
        // ViewDataBinding.bind to return a binding of this layout's class.
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }
}
