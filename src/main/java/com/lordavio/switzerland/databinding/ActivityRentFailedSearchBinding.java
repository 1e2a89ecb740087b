/*
 * Declares the typed view fields and the view-model slot for the rent-failed search layout. It
 * offers static inflate and bind entry points, all of which resolve through ViewDataBinding using
 * R.layout.activity_rent_failed_search. The view fields are final and fixed at construction. The
 * model is set through the abstract setViewModel and read back from the protected field.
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

public abstract class ActivityRentFailedSearchBinding extends ViewDataBinding {

    @NonNull
    public final com.jalnolio.library_common.widget.Headbar headbar;
    @NonNull
    public final android.widget.ImageView ivTop;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvOrderId;
    @NonNull
    public final android.widget.TextView tvRefresh;
    /**
     * Holds the last RentFailedViewModel given to setViewModel, or null. The implementation stores
     * it, but none of its bindings read it.
     */
    @Bindable
    protected com.lordavio.switzerland.ui.viewmodel.RentFailedViewModel mViewModel;

    /**
     * The argument order here differs from the slot order used by the subclass (tvDate is slot 5,
     * tvRefresh is slot 3), so each cast there must match its parameter.
     */
    protected ActivityRentFailedSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalnolio.library_common.widget.Headbar headbar
        , android.widget.ImageView ivTop
        , android.widget.TextView tvDate
        , android.widget.TextView tvOrderId
        , android.widget.TextView tvRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headbar = headbar;
        this.ivTop = ivTop;
        this.tvDate = tvDate;
        this.tvOrderId = tvOrderId;
        this.tvRefresh = tvRefresh;
    }

    /**
     * The implementation only stores the model; it sets no dirty bit and requests no rebind.
     */
    public abstract void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.RentFailedViewModel viewModel);

    @Nullable
    public com.lordavio.switzerland.ui.viewmodel.RentFailedViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRentFailedSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRentFailedSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching only when attachToRoot is true, and returns the
        // registered binding type.
        return ViewDataBinding.<ActivityRentFailedSearchBinding>inflateInternal(inflater, R.layout.activity_rent_failed_search, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRentFailedSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment, so no parent layout params apply to the root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRentFailedSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRentFailedSearchBinding>inflateInternal(inflater, R.layout.activity_rent_failed_search, null, false, component);
    }
    @NonNull
    public static ActivityRentFailedSearchBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated; it must come from activity_rent_failed_search.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRentFailedSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind returning the binding registered for this layout
        // id.
        return (ActivityRentFailedSearchBinding)bind(component, view, R.layout.activity_rent_failed_search);
    }
}
