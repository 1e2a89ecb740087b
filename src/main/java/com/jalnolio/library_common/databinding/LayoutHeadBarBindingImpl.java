/*
 * Binding for the head bar layout: mapBindings finds the root and the six views once, and the
 * private constructor hands them to the LayoutHeadBarBinding fields. mDirtyFlags, guarded by
 * synchronized, tracks whether executeBindings still has to run. The layout has no variables or
 * observed fields, so a rebind only clears that flag.
 */
package com.jalnolio.library_common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnolio.library_common.R;

/**
 * Concrete binding for layout_head_bar; it has no variables, so rebinding only clears flags.
 */
public class LayoutHeadBarBindingImpl extends LayoutHeadBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow this order, and the constructor reads the views back by these
        // indices.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.right_iv, 4);
        sViewsWithIds.put(R.id.right_tv, 5);
        sViewsWithIds.put(R.id.line, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set at the start, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutHeadBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 0 to super as the count of observed fields, because nothing in the layout is
     * observed.
     */
    private LayoutHeadBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from the slot order: back_iv is 2, line 6, right_iv 4, right_tv 5,
        // title 3 and title_layout 1.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (View) bindings[6], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (RelativeLayout) bindings[1]);
        mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view.
        mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit, because the layout has no variables.
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock pairs with hasPendingBindings, which reads the flag under
            // the same lock.
            mDirtyFlags = 0L;
        }

        // batch finished
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever calls for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as set even though nothing is stored.
        return true;
    }
}
