/*
 * Declares the typed handle for the activity_rent_failed_find layout: five public view references
 * and a bindable view-model slot. The views are a done button, two text views, an image and the
 * head bar. Every inflate and bind overload goes to R.layout.activity_rent_failed_find. The
 * shorter overloads supply the default binding component and forward to the deprecated ones that
 * take it explicitly. Setting the view model is left abstract, so the subclass decides what a new
 * view model triggers.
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
import com.lordavio.switzerland.ui.viewmodel.RentFailedFdViewModel;

public abstract class ActivityRentFailedFindBinding extends ViewDataBinding {
    @NonNull
    public final com.jalnolio.library_common.widget.ChangeButton btDone;
    @NonNull
    public final android.widget.TextView findEnd;
    @NonNull
    public final android.widget.TextView findNotify;
    @NonNull
    public final android.widget.ImageView findTop;
    @NonNull
    public final com.jalnolio.library_common.widget.Headbar headbar;
    /**
     * Only the subclass writes this field, so getViewModel returns null until setViewModel has
     * been called.
     */
    @Bindable
    protected RentFailedFdViewModel mViewModel;

    /**
     * Each view field is assigned once here and is final afterwards, so callers can keep the
     * references without looking them up again.
     */
    protected ActivityRentFailedFindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalnolio.library_common.widget.ChangeButton btDone
        , android.widget.TextView findEnd
        , android.widget.TextView findNotify
        , android.widget.ImageView findTop
        , com.jalnolio.library_common.widget.Headbar headbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btDone = btDone;
        this.findEnd = findEnd;
        this.findNotify = findNotify;
        this.findTop = findTop;
        this.headbar = headbar;
    }

    public abstract void setViewModel(@Nullable RentFailedFdViewModel ViewModel);

    @Nullable
    public RentFailedFdViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRentFailedFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRentFailedFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params; with true, the inflated tree
        // is also added to it.
        return (ActivityRentFailedFindBinding)inflateInternal(inflater, R.layout.activity_rent_failed_find, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRentFailedFindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRentFailedFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is detached and carries no
        // parent layout params.
        return (ActivityRentFailedFindBinding)inflateInternal(inflater, R.layout.activity_rent_failed_find, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityRentFailedFindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRentFailedFindBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from the activity_rent_failed_find layout, so the binding
        // found for it is of this type.
        return (ActivityRentFailedFindBinding)bind(bindingComponent, view, R.layout.activity_rent_failed_find);
    }
}
