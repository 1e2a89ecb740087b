/*
 * Applies fixed button styling to the deposit screen's action button. No view model value is read.
 * The only dirty bit, 0x2, is set by invalidateAll. executeBindings then applies the button
 * attributes and enables the button with constant true. setViewModel only stores the reference, so
 * assigning a model never schedules a pass.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;

public class ActivityDepositBindingImpl extends ActivityDepositBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 (the root LinearLayout) and slot 1 (the action button) are found by binding tags;
        // the header and texts use slots 2 to 7 by view id.
        sViewsWithIds.put(R.id.headbar, 2);
        sViewsWithIds.put(R.id.tx_my_deposit, 3);
        sViewsWithIds.put(R.id.tv_CHF, 4);
        sViewsWithIds.put(R.id.tv_deposit, 5);
        sViewsWithIds.put(R.id.tv_above, 6);
        sViewsWithIds.put(R.id.tv_below, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root, the action button and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.jalnolio.library_common.widget.ChangeButton) bindings[1]
            , (com.jalnolio.library_common.widget.Headbar) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the lookup tags from the tag-found views once they are stored in fields.
        this.btAction.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with bit 0x2 and schedules the one pass that
        // styles the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one accepted; any other returns false.
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.DepositViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.DepositViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind. executeBindings never reads mViewModel, so
        // nothing on screen depends on it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so an invalidateAll during the pass sets
            // 0x2 again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Both calls use constants, so after any full invalidation the button ends up styled
            // and enabled whatever the view model holds.
            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnAttributes(this.btAction, true);
            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnEnable(this.btAction, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
