/*
 * Declares the typed view fields and the view-model slot for the rent-failed report layout. It
 * also provides static inflate and bind entry points, and every one of them resolves through
 * ViewDataBinding using R.layout.activity_rent_failed_report. The view fields are final and are
 * set once in the constructor. Changing the model goes through the abstract setViewModel, while
 * getViewModel reads the protected field directly.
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

public abstract class ActivityRentFailedReportBinding extends ViewDataBinding {

    @NonNull
    public final com.jalnolio.library_common.widget.ChangeButton btSubmit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    @NonNull
    public final android.widget.EditText edtContent;
    @NonNull
    public final com.jalnolio.library_common.widget.Headbar headbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcyPic;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvNotify;
    /**
     * Holds the RentFailedRpViewModel last passed to setViewModel; it is null until one is set.
     * The implementation reads this field in executeBindings to drive the submit button.
     */
    @Bindable
    protected com.lordavio.switzerland.ui.viewmodel.RentFailedRpViewModel mViewModel;

    /**
     * The subclass casts each view argument from its bindings array. _localFieldCount tells the
     * base class how many observable slots to track; the report implementation passes 1.
     */
    protected ActivityRentFailedReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalnolio.library_common.widget.ChangeButton btSubmit
        , androidx.constraintlayout.widget.ConstraintLayout clContent
        , android.widget.EditText edtContent
        , com.jalnolio.library_common.widget.Headbar headbar
        , androidx.recyclerview.widget.RecyclerView rcyPic
        , android.widget.TextView tvCount
        , android.widget.TextView tvNotify
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSubmit = btSubmit;
        this.clContent = clContent;
        this.edtContent = edtContent;
        this.headbar = headbar;
        this.rcyPic = rcyPic;
        this.tvCount = tvCount;
        this.tvNotify = tvNotify;
    }

    /**
     * The implementation stores the model, marks it dirty, notifies listeners and schedules a
     * rebind, so the submit button's enabled state follows the new model.
     */
    public abstract void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.RentFailedRpViewModel viewModel);

    @Nullable
    public com.lordavio.switzerland.ui.viewmodel.RentFailedRpViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRentFailedReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRentFailedReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and returns
        // the binding type registered for that layout.
        return ViewDataBinding.<ActivityRentFailedReportBinding>inflateInternal(inflater, R.layout.activity_rent_failed_report, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRentFailedReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no parent layout params are applied to the
        // root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRentFailedReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same path as above, with the parent fixed to null and attachToRoot fixed to false.
        return ViewDataBinding.<ActivityRentFailedReportBinding>inflateInternal(inflater, R.layout.activity_rent_failed_report, null, false, component);
    }
    @NonNull
    public static ActivityRentFailedReportBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated. The view must come from
        // activity_rent_failed_report, otherwise the cast in the overload below fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRentFailedReportBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for this layout id; the cast relies on that
        // lookup returning this type.
        return (ActivityRentFailedReportBinding)bind(component, view, R.layout.activity_rent_failed_report);
    }
}
