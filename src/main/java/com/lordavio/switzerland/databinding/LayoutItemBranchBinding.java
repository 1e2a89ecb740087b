/*
 * Holds typed, final references to the ten views of the layout_item_branch layout and two bindable
 * variables, a MerchantInfo item and a MerchantListener. Storing either variable and scheduling a
 * rebind are left to a concrete subclass through the abstract setItem and setListener, while the
 * getters return whatever was last stored, or null before then. The static inflate and bind
 * factories substitute DataBindingUtil.getDefaultComponent() when no component is passed and hand
 * the layout id to ViewDataBinding.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.entities.MerchantInfo;
import com.lordavio.switzerland.ui.adapter.callback.MerchantListener;

@SuppressWarnings("unchecked")
public abstract class LayoutItemBranchBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemBranchAddress;

    @NonNull
    public final TextView itemBranchName;

    @NonNull
    public final TextView itemBranchOpenTime;

    @NonNull
    public final RelativeLayout itemClMapAvailable;

    @NonNull
    public final ImageView itemIvLogo;

    @NonNull
    public final TextView itemToday;

    @NonNull
    public final ImageView itemTvClosing;

    @NonNull
    public final TextView itemTvMapAvailable;

    @NonNull
    public final TextView itemTvRentAvailable;

    @NonNull
    public final TextView itemTvReturnAvailable;

    @Bindable
    protected MerchantInfo mItem;

    @Bindable
    protected MerchantListener mListener;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the ten views
     * arrive already resolved from the inflated hierarchy, with itemTvClosing typed as an
     * ImageView rather than a TextView.
     */
    protected LayoutItemBranchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView itemBranchAddress, TextView itemBranchName, TextView itemBranchOpenTime,
        RelativeLayout itemClMapAvailable, ImageView itemIvLogo, TextView itemToday,
        ImageView itemTvClosing, TextView itemTvMapAvailable, TextView itemTvRentAvailable,
        TextView itemTvReturnAvailable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemBranchAddress = itemBranchAddress;
        this.itemBranchName = itemBranchName;
        this.itemBranchOpenTime = itemBranchOpenTime;
        this.itemClMapAvailable = itemClMapAvailable;
        this.itemIvLogo = itemIvLogo;
        this.itemToday = itemToday;
        this.itemTvClosing = itemTvClosing;
        this.itemTvMapAvailable = itemTvMapAvailable;
        this.itemTvRentAvailable = itemTvRentAvailable;
        this.itemTvReturnAvailable = itemTvReturnAvailable;
    }

    public abstract void setItem(@Nullable MerchantInfo item);

    @Nullable
    public MerchantInfo getItem() {
        return mItem;
    }

    public abstract void setListener(@Nullable MerchantListener listener);

    @Nullable
    public MerchantListener getListener() {
        return mListener;
    }

    @NonNull
    public static LayoutItemBranchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemBranchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned view itself.
        return ViewDataBinding.<LayoutItemBranchBinding>inflateInternal(inflater, R.layout.layout_item_branch, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemBranchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemBranchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attachment, so the view is returned detached and without parent layout
        // parameters.
        return ViewDataBinding.<LayoutItemBranchBinding>inflateInternal(inflater, R.layout.layout_item_branch, null, false, component);
    }

    public static LayoutItemBranchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemBranchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from layout_item_branch.
        return (LayoutItemBranchBinding)bind(component, view, R.layout.layout_item_branch);
    }
}
