/*
 * Holds typed, final references to the button, image, text view and verification code input of the
 * fragment_otp layout, plus the bindable OTP view model. Its static inflate and bind factories
 * fill in DataBindingUtil.getDefaultComponent() when no component is given and pass the
 * fragment_otp layout id to ViewDataBinding, while storing the model and scheduling a rebind are
 * left to the concrete subclass's setViewModel.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.FragOtpModel;
import com.jalnolio.library_common.utils.vciv.VerificationCodeInputView;

@SuppressWarnings("unchecked")
public abstract class FragmentOtpBinding extends ViewDataBinding {

    @NonNull
    public final Button btSendOTP;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final VerificationCodeInputView verificationCode;

    /**
     * Null until the subclass's setViewModel stores a model; getViewModel returns the stored
     * reference as is.
     */
    @Bindable
    protected FragOtpModel mViewModel;

    /**
     * The views come already resolved by the subclass, and _localFieldCount is the number of
     * observable fields it will watch.
     */
    protected FragmentOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btSendOTP, ImageView ivBack, TextView tvPhone,
        VerificationCodeInputView verificationCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSendOTP = btSendOTP;
        this.ivBack = ivBack;
        this.tvPhone = tvPhone;
        this.verificationCode = verificationCode;
    }

    public abstract void setViewModel(@Nullable FragOtpModel viewModel);

    @Nullable
    public FragOtpModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached with no parent, so no parent layout parameters are applied.
        return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, null, false, component);
    }

    public static FragmentOtpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOtpBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from fragment_otp for the cast to hold.
        return (FragmentOtpBinding)bind(component, view, R.layout.fragment_otp);
    }
}
