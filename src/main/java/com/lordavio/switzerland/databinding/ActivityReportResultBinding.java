/*
 * Declares the typed binding for the activity_report_result layout. It holds public final
 * references to the done button, the notice and result texts and the top image, plus the
 * ReportResultViewModel. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_report_result. The overloads
 * without a component pass DataBindingUtil's default component. ActivityReportResultBindingImpl
 * fills the view fields and implements setViewModel.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.ReportResultViewModel;
import com.jalnolio.library_common.widget.ChangeButton;

public abstract class ActivityReportResultBinding extends ViewDataBinding {
    @NonNull
    public final ChangeButton btDone;
    @NonNull
    public final TextView notifyTx;
    @NonNull
    public final ImageView resultTop;
    @NonNull
    public final TextView resultTx;
    /**
     * Written only by the subclass's setViewModel. getViewModel returns it as stored, which is
     * null until a view model is set.
     */
    @Bindable
    protected ReportResultViewModel mViewModel;

    protected ActivityReportResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ChangeButton btDone, TextView notifyTx, ImageView resultTop, TextView resultTx) {
        // _localFieldCount is the number of observables the subclass may watch, and
        // ActivityReportResultBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btDone = btDone;
        this.notifyTx = notifyTx;
        this.resultTop = resultTop;
        this.resultTx = resultTx;
    }

    public abstract void setViewModel(@Nullable ReportResultViewModel viewModel);

    @Nullable
    public ReportResultViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityReportResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater's rules: attachToRoot true adds the new tree to root, while false
        // uses root only for layout parameters.
        return ViewDataBinding.<ActivityReportResultBinding>inflateInternal(inflater, R.layout.activity_report_result, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReportResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityReportResultBinding>inflateInternal(inflater, R.layout.activity_report_result, null, false, component);
    }

    public static ActivityReportResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReportResultBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_report_result layout for the cast to this
        // type to succeed.
        return (ActivityReportResultBinding)bind(component, view, R.layout.activity_report_result);
    }
}
