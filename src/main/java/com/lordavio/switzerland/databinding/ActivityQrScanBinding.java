/*
 * Declares the typed handle for the activity_qr_scan layout: seven public view references and a
 * bindable view-model slot read by getViewModel. The views include a surface, a crop view and a
 * check box. Every inflate and bind overload resolves to R.layout.activity_qr_scan, and the short
 * forms only supply the default binding component. Whichever overload is called, the result is
 * cast to this type. The view model is written through the abstract setViewModel, which the
 * subclass uses to schedule a rebind.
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
import com.lordavio.switzerland.ui.viewmodel.QrScanViewModel;

public abstract class ActivityQrScanBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.CheckBox cbLight;
    @NonNull
    public final android.widget.LinearLayout llTitle;
    @NonNull
    public final android.widget.FrameLayout scanContainer;
    @NonNull
    public final com.jalnolio.qr.view.ViewfinderView scanCrop;
    @NonNull
    public final android.view.SurfaceView scanSurface;
    @NonNull
    public final android.widget.TextView tvInputNotify;
    /**
     * Only the subclass's setViewModel writes this field; it stays null until a view model is set.
     */
    @Bindable
    protected QrScanViewModel mViewModel;

    /**
     * The fields are final and assigned once here, so they refer to the same views for the life of
     * the binding.
     */
    protected ActivityQrScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.widget.CheckBox cbLight
        , android.widget.LinearLayout llTitle
        , android.widget.FrameLayout scanContainer
        , com.jalnolio.qr.view.ViewfinderView scanCrop
        , android.view.SurfaceView scanSurface
        , android.widget.TextView tvInputNotify
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.cbLight = cbLight;
        this.llTitle = llTitle;
        this.scanContainer = scanContainer;
        this.scanCrop = scanCrop;
        this.scanSurface = scanSurface;
        this.tvInputNotify = tvInputNotify;
    }

    public abstract void setViewModel(@Nullable QrScanViewModel ViewModel);

    @Nullable
    public QrScanViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot decides whether the inflated tree is added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityQrScanBinding)inflateInternal(inflater, R.layout.activity_qr_scan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is detached and carries no
        // parent layout params.
        return (ActivityQrScanBinding)inflateInternal(inflater, R.layout.activity_qr_scan, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityQrScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQrScanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding found for this layout id, so a view from another layout does not yield
        // this type.
        return (ActivityQrScanBinding)bind(bindingComponent, view, R.layout.activity_qr_scan);
    }
}
