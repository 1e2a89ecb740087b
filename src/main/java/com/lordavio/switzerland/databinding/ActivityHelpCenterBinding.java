/*
 * Declares the help-center screen's binding: it holds final references to the layout's views, a
 * bindable HelpCenterViewModel, and static factories. The inflate variants build
 * R.layout.activity_help_center and return the binding the data binding runtime creates for it.
 * bind wraps a view that is already inflated. setViewModel is abstract, so the concrete subclass
 * decides which views refresh when the model is swapped.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.HelpCenterViewModel;
import com.jalnolio.library_common.widget.Headbar;

public abstract class ActivityHelpCenterBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once, in the constructor, from the subclass's mapped bindings
     * array, and may not be reassigned.
     */
    public final LinearLayout cbReport;
    public final Headbar headbar;
    public final ImageView ivBg;
    public final LinearLayout llContainer;
    public final LinearLayout llFeedback;
    public final RecyclerView rvCoupon;
    public final LinearLayout slRentingContent;
    public final TextView tvFeedback;
    public final TextView tvHelpTitle;
    public final TextView tvNikeName;
    public final TextView tvOrderId;
    public final TextView tvPickUp;
    public final TextView tvRentTime;
    public final TextView tvRenting;
    public final TextView tvService;
    /**
     * Only the subclass's setViewModel writes this field, and it reports the change with
     * notifyPropertyChanged(5).
     */
    @Bindable
    protected HelpCenterViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observables the subclass may register;
     * ActivityHelpCenterBindingImpl passes 3.
     */
    protected ActivityHelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout cbReport, Headbar headbar, ImageView ivBg, LinearLayout llContainer,
        LinearLayout llFeedback, RecyclerView rvCoupon, LinearLayout slRentingContent,
        TextView tvFeedback, TextView tvHelpTitle, TextView tvNikeName, TextView tvOrderId,
        TextView tvPickUp, TextView tvRentTime, TextView tvRenting, TextView tvService) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbReport = cbReport;
        this.headbar = headbar;
        this.ivBg = ivBg;
        this.llContainer = llContainer;
        this.llFeedback = llFeedback;
        this.rvCoupon = rvCoupon;
        this.slRentingContent = slRentingContent;
        this.tvFeedback = tvFeedback;
        this.tvHelpTitle = tvHelpTitle;
        this.tvNikeName = tvNikeName;
        this.tvOrderId = tvOrderId;
        this.tvPickUp = tvPickUp;
        this.tvRentTime = tvRentTime;
        this.tvRenting = tvRenting;
        this.tvService = tvService;
    }

    public abstract void setViewModel(
        @Nullable HelpCenterViewModel viewModel);

    /**
     * Returns null until setViewModel has been called.
     */
    @Nullable
    public HelpCenterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent; when attachToRoot is true, the inflated view is added
     * to root.
     */
    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component may be null; inflateInternal resolves the binding class for this layout id.
     */
    @NonNull
    @Deprecated
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHelpCenterBinding>inflateInternal(inflater, R.layout.activity_help_center, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is not attached to any container.
     */
    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null root with false means the layout's root receives no layout params from a
        // parent.
        return ViewDataBinding.<ActivityHelpCenterBinding>inflateInternal(inflater, R.layout.activity_help_center, null, false, component);
    }

    /**
     * The view must come from activity_help_center, because the cast in the two-argument bind
     * assumes that layout.
     */
    public static ActivityHelpCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHelpCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind looks up the binding for the given layout id; if the view does not
        // match the layout, the cast or the lookup fails.
        return (ActivityHelpCenterBinding)bind(component, view, R.layout.activity_help_center);
    }
}
