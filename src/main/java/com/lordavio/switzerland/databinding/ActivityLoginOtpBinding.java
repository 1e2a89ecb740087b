/*
 * Holds typed references to the login OTP screen's send button, phone label and code input view,
 * plus the LoginOtpViewModel that a subclass binds to them. The subclass finds the views and
 * passes them to the constructor, so each field is fixed once the object is built.
 */
package com.lordavio.switzerland.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.ui.viewmodel.LoginOtpViewModel;
import com.jalnolio.library_common.utils.vciv.VerificationCodeInputView;

/**
 * Base binding for the activity_login_otp layout: its views in name order and the bound viewModel
 * variable.
 */
public abstract class ActivityLoginOtpBinding extends ViewDataBinding {
    @NonNull public final Button btSendOTP;
    @NonNull public final TextView tvPhone;
    @NonNull public final VerificationCodeInputView verificationCode;

    /**
     * Bindable, so a change of model can be announced to observers of this property; the subclass
     * writes it through its setter.
     */
    @Bindable
    protected LoginOtpViewModel mViewModel;

    protected ActivityLoginOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btSendOTP, TextView tvPhone, VerificationCodeInputView verificationCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSendOTP = btSendOTP;
        this.tvPhone = tvPhone;
        this.verificationCode = verificationCode;
    }
}
