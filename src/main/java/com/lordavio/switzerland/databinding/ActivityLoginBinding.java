/*
 * Holds non-null references to the login layout's views and the LoginViewModel variable. A
 * subclass fills them from its bindings array and keeps the views in step with the model.
 */
package com.lordavio.switzerland.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.ui.viewmodel.LoginViewModel;

/**
 * Base binding for the activity_login layout: its views in name order and the bound viewModel
 * variable.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull public final ImageView btFacebook;
    @NonNull public final ImageView btGoogle;
    @NonNull public final Button btNext;
    @NonNull public final CheckBox cbAgreement;
    @NonNull public final EditText etPhone;
    @NonNull public final TextView tvCountryCode;

    @Bindable
    protected LoginViewModel mViewModel;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btFacebook, ImageView btGoogle, Button btNext, CheckBox cbAgreement,
        EditText etPhone, TextView tvCountryCode) {
        // _localFieldCount tells the base class how many observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btFacebook = btFacebook;
        this.btGoogle = btGoogle;
        this.btNext = btNext;
        this.cbAgreement = cbAgreement;
        this.etPhone = etPhone;
        this.tvCountryCode = tvCountryCode;
    }
}
