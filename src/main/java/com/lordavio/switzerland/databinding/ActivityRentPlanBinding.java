/*
 * Declares the typed view fields and the view-model slot for the rent plan layout. Its static
 * inflate and bind methods resolve through ViewDataBinding using R.layout.activity_rent_plan, and
 * the deprecated overloads take an explicit component. All ten view fields are final and set once
 * in the constructor. The model is set through the abstract setViewModel and read back from the
 * protected field.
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

public abstract class ActivityRentPlanBinding extends ViewDataBinding {

    @NonNull
    public final com.jalnolio.library_common.widget.ChangeButton btConfirm;
    @NonNull
    public final com.jalnolio.library_common.widget.Headbar headbar;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.TextView tvEquityText01;
    @NonNull
    public final android.widget.TextView tvEquityText02;
    @NonNull
    public final android.widget.TextView tvEquityTitle;
    @NonNull
    public final android.widget.TextView tvIos;
    @NonNull
    public final android.widget.TextView tvMicro;
    @NonNull
    public final android.widget.TextView tvPlan;
    @NonNull
    public final android.widget.TextView tvType;
    /**
     * Holds the last RentPlanViewModel given to setViewModel, or null. The implementation stores
     * it without reading it in any binding.
     */
    @Bindable
    protected com.lordavio.switzerland.ui.viewmodel.RentPlanViewModel mViewModel;

    /**
     * The implementation supplies each view from its bindings array. headbar comes from slot 10,
     * the last slot, even though it is the second parameter, so the order of the casts must match
     * this parameter list.
     */
    protected ActivityRentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalnolio.library_common.widget.ChangeButton btConfirm
        , com.jalnolio.library_common.widget.Headbar headbar
        , android.widget.ImageView ivBg
        , android.widget.TextView tvEquityText01
        , android.widget.TextView tvEquityText02
        , android.widget.TextView tvEquityTitle
        , android.widget.TextView tvIos
        , android.widget.TextView tvMicro
        , android.widget.TextView tvPlan
        , android.widget.TextView tvType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btConfirm = btConfirm;
        this.headbar = headbar;
        this.ivBg = ivBg;
        this.tvEquityText01 = tvEquityText01;
        this.tvEquityText02 = tvEquityText02;
        this.tvEquityTitle = tvEquityTitle;
        this.tvIos = tvIos;
        this.tvMicro = tvMicro;
        this.tvPlan = tvPlan;
        this.tvType = tvType;
    }

    /**
     * The implementation only stores the model; the confirm button's state does not depend on it.
     */
    public abstract void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.RentPlanViewModel viewModel);

    @Nullable
    public com.lordavio.switzerland.ui.viewmodel.RentPlanViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_rent_plan into root, attaching only when attachToRoot is true, and
        // returns the registered binding type.
        return ViewDataBinding.<ActivityRentPlanBinding>inflateInternal(inflater, R.layout.activity_rent_plan, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRentPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no parent layout params reach the root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same path as above, with the parent fixed to null and attachToRoot fixed to false.
        return ViewDataBinding.<ActivityRentPlanBinding>inflateInternal(inflater, R.layout.activity_rent_plan, null, false, component);
    }
    @NonNull
    public static ActivityRentPlanBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated; it must come from activity_rent_plan, or the cast
        // below fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRentPlanBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind returning the binding registered for this layout
        // id.
        return (ActivityRentPlanBinding)bind(component, view, R.layout.activity_rent_plan);
    }
}
