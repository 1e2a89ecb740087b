/*
 * Binding for the rent progress screen: it holds the views of layout activity_rent_progress as
 * final fields and keeps the current RentProgressViewModel. The static inflate and bind factories
 * pass that layout id to ViewDataBinding and cast the binding it returns to this type. The
 * subclass in this package fills the fields through the constructor and implements setViewModel,
 * which stores the model and schedules a rebind. Callers inflate or bind first, then set the view
 * model so its values reach the views.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lordavio.switzerland.ui.viewmodel.RentProgressViewModel;
import com.jalnolio.library_common.widget.ChangeButton;
import com.jalnolio.library_common.widget.Headbar;

public abstract class ActivityRentProgressBinding extends ViewDataBinding {

    /**
     * View references are passed in once by the subclass constructor and are final, so a binding
     * always points at the views of the one layout it was created for.
     */
    @NonNull
    public final ChangeButton btnResult;

    @NonNull
    public final Headbar headbar;

    @NonNull
    public final ImageView ivRentingLoading;

    @NonNull
    public final ImageView ivResult;

    @NonNull
    public final LinearLayout llRenting;

    @NonNull
    public final RelativeLayout rlResult;

    @NonNull
    public final TextView tvPowerId;

    @NonNull
    public final TextView tvReportFailed;

    @NonNull
    public final TextView tvTipContent;

    @NonNull
    public final TextView tvTipResult;

    @Bindable
    protected RentProgressViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable listener slots the subclass uses; the view
     * arguments are stored in the same order as the fields.
     */
    protected ActivityRentProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ChangeButton btnResult, Headbar headbar, ImageView ivRentingLoading, ImageView ivResult,
                                          LinearLayout llRenting, RelativeLayout rlResult, TextView tvPowerId, TextView tvReportFailed,
                                          TextView tvTipContent, TextView tvTipResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResult = btnResult;
        this.headbar = headbar;
        this.ivRentingLoading = ivRentingLoading;
        this.ivResult = ivResult;
        this.llRenting = llRenting;
        this.rlResult = rlResult;
        this.tvPowerId = tvPowerId;
        this.tvReportFailed = tvReportFailed;
        this.tvTipContent = tvTipContent;
        this.tvTipResult = tvTipResult;
    }

    public abstract void setViewModel(@Nullable RentProgressViewModel viewModel);

    @Nullable
    public RentProgressViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default binding component; root and attachToRoot keep their usual
     * LayoutInflater meaning.
     */
    @NonNull
    public static ActivityRentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRentProgressBinding) inflateInternal(inflater, R.layout.activity_rent_progress, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller has to place the returned root
     * view itself, for example through setContentView.
     */
    @NonNull
    public static ActivityRentProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRentProgressBinding)
                inflateInternal(inflater, R.layout.activity_rent_progress, null, false, component);
    }

    /**
     * Binds a view tree that has already been inflated from activity_rent_progress; the cast
     * assumes that layout.
     */
    @NonNull
    public static ActivityRentProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is handed straight to ViewDataBinding's bind together with the layout id.
     */
    @Deprecated
    @NonNull
    public static ActivityRentProgressBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRentProgressBinding)bind(component, view, R.layout.activity_rent_progress);
    }
}
