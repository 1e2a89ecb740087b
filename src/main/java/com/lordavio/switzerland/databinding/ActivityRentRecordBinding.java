/*
 * Binding for the rent record screen: it holds the headbar, container, SmartRefreshLayout and
 * RecyclerView of layout activity_rent_record and keeps the current RentRecordViewModel. The
 * static factories inflate or bind that layout through ViewDataBinding and cast the result, and
 * the subclass in this package supplies the views through the constructor and implements
 * setViewModel.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.RentRecordViewModel;
import com.jalnolio.library_common.widget.Headbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityRentRecordBinding extends ViewDataBinding {

    @NonNull
    public final Headbar headbar;

    @NonNull
    public final LinearLayout llContainer;

    /**
     * In the subclass rvMerchant receives the list adapter, and srlMerchant the refresh state and
     * the refresh and load-more commands.
     */
    @NonNull
    public final RecyclerView rvMerchant;

    @NonNull
    public final SmartRefreshLayout srlMerchant;

    /**
     * Null until the subclass's setViewModel stores a model here and schedules a rebind.
     */
    @Bindable
    protected RentRecordViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable listener slots the subclass uses.
     */
    protected ActivityRentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Headbar headbar, LinearLayout llContainer, RecyclerView rvMerchant,
                                        SmartRefreshLayout srlMerchant) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headbar = headbar;
        this.llContainer = llContainer;
        this.rvMerchant = rvMerchant;
        this.srlMerchant = srlMerchant;
    }

    public abstract void setViewModel(@Nullable RentRecordViewModel viewModel);

    @Nullable
    public RentRecordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default binding component; root and attachToRoot keep their usual
     * LayoutInflater meaning.
     */
    @NonNull
    public static ActivityRentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRentRecordBinding) inflateInternal(inflater, R.layout.activity_rent_record, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the returned root view
     * itself.
     */
    @NonNull
    public static ActivityRentRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRentRecordBinding)
                inflateInternal(inflater, R.layout.activity_rent_record, null, false, component);
    }

    /**
     * Binds a view tree already inflated from activity_rent_record; the cast assumes that layout.
     */
    @NonNull
    public static ActivityRentRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRentRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRentRecordBinding)bind(component, view, R.layout.activity_rent_record);
    }
}
