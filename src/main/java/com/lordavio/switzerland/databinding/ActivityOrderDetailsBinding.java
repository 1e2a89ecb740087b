/*
 * Declares the bound views of the order details layout together with a bindable
 * OrderDetailsViewModel, and leaves setViewModel to a concrete subclass. The static inflate and
 * bind factories build an instance through ViewDataBinding, using DataBindingUtil's default
 * component unless a component is supplied, and cast the result to this type.
 */
package com.lordavio.switzerland.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;

public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {

    @NonNull
    public final com.jalnolio.library_common.widget.Headbar headbar;

    @NonNull
    public final android.widget.ImageView ivOvalOne;

    @NonNull
    public final android.widget.ImageView ivOvalThree;

    @NonNull
    public final android.widget.ImageView ivOvalTwo;

    @NonNull
    public final android.widget.ImageView ivSelectOne;

    @NonNull
    public final android.widget.ImageView ivSelectTwo;

    @NonNull
    public final android.widget.LinearLayout llDetails;

    @NonNull
    public final android.widget.LinearLayout llPayment;

    @NonNull
    public final android.widget.TextView tvCompleted;

    @NonNull
    public final android.widget.TextView tvPending;

    @NonNull
    public final android.widget.TextView tvRule;

    @NonNull
    public final android.widget.TextView tvSubmit;

    @NonNull
    public final android.view.View viewLine;

    /**
     * getViewModel returns this field as it is, so it stays null until a value is stored.
     */
    @Bindable
    protected com.lordavio.switzerland.ui.viewmodel.OrderDetailsViewModel mViewModel;

    /**
     * A subclass must pass the views in exactly this parameter order, since each one is assigned
     * to the field with the matching position; _localFieldCount goes to the superclass as the
     * number of observable slots.
     */
    protected ActivityOrderDetailsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.jalnolio.library_common.widget.Headbar headbar
        , android.widget.ImageView ivOvalOne
        , android.widget.ImageView ivOvalThree
        , android.widget.ImageView ivOvalTwo
        , android.widget.ImageView ivSelectOne
        , android.widget.ImageView ivSelectTwo
        , android.widget.LinearLayout llDetails
        , android.widget.LinearLayout llPayment
        , android.widget.TextView tvCompleted
        , android.widget.TextView tvPending
        , android.widget.TextView tvRule
        , android.widget.TextView tvSubmit
        , android.view.View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headbar = headbar;
        this.ivOvalOne = ivOvalOne;
        this.ivOvalThree = ivOvalThree;
        this.ivOvalTwo = ivOvalTwo;
        this.ivSelectOne = ivSelectOne;
        this.ivSelectTwo = ivSelectTwo;
        this.llDetails = llDetails;
        this.llPayment = llPayment;
        this.tvCompleted = tvCompleted;
        this.tvPending = tvPending;
        this.tvRule = tvRule;
        this.tvSubmit = tvSubmit;
        this.viewLine = viewLine;
    }

    public abstract void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.OrderDetailsViewModel viewModel);

    @Nullable
    public com.lordavio.switzerland.ui.viewmodel.OrderDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Inflates activity_order_details and attaches it to root only when attachToRoot is true;
        // the cast relies on the binding created for that layout being this type.
        return (ActivityOrderDetailsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates without a parent and without attaching, so no layout parameters from a parent
        // are applied.
        return (ActivityOrderDetailsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
    }
    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetailsBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Binds a view that already holds this layout instead of inflating a new one, then casts
        // the result to this type.
        return (ActivityOrderDetailsBinding)bind(component, view, R.layout.activity_order_details);
    }
}
