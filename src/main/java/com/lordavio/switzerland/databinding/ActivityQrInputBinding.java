/*
 * Declares the typed handle for the activity_qr_input layout: four public view references and a
 * bindable view-model slot. The subclass constructor fills the view references once. Every static
 * inflate and bind method ends in inflateInternal or bind with R.layout.activity_qr_input. The
 * shorter overloads only supply the default binding component, so every path yields an instance
 * tied to that layout. The view model is written through the abstract setViewModel, which the
 * subclass implements to schedule a rebind.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.QrInputViewModel;

public abstract class ActivityQrInputBinding extends ViewDataBinding {
    @NonNull
    public final com.jalnolio.library_common.widget.Headbar headbar;
    @NonNull
    public final com.jalnolio.library_common.widget.ChangeButton inputBtRent;
    @NonNull
    public final com.jalnolio.library_common.utils.SearchEditText inputEdtSno;
    @NonNull
    public final android.widget.ImageView inputIvDevice;
    /**
     * Protected so that only the subclass writes it. getViewModel returns whatever was last set,
     * including null.
     */
    @Bindable
    protected QrInputViewModel mViewModel;

    /**
     * The local field count tells the base class how many observables this binding may listen to.
     * The subclass passes 2.
     */
    protected ActivityQrInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalnolio.library_common.widget.Headbar headbar
        , com.jalnolio.library_common.widget.ChangeButton inputBtRent
        , com.jalnolio.library_common.utils.SearchEditText inputEdtSno
        , android.widget.ImageView inputIvDevice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headbar = headbar;
        this.inputBtRent = inputBtRent;
        this.inputEdtSno = inputEdtSno;
        this.inputIvDevice = inputIvDevice;
    }

    public abstract void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.QrInputViewModel ViewModel);

    @Nullable
    public com.lordavio.switzerland.ui.viewmodel.QrInputViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityQrInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is read at each call, so a component set later applies to
        // inflations made after that.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQrInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityQrInputBinding)inflateInternal(inflater, R.layout.activity_qr_input, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQrInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQrInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the returned root has no parent and
        // carries no parent layout params.
        return (ActivityQrInputBinding)inflateInternal(inflater, R.layout.activity_qr_input, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityQrInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQrInputBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from the activity_qr_input layout, because the result is cast to this
        // class.
        return (ActivityQrInputBinding)bind(bindingComponent, view, R.layout.activity_qr_input);
    }
}
