/*
 * Concrete binding for the family-state layout. It maps ids into an eight-slot view array, hands
 * the views to its abstract parent and, on a full refresh, applies the common button setup to the
 * done button. It observes no fields, so onFieldChange never reports a change, and 0x2 from
 * invalidateAll is the only dirty bit it tests. setViewModel only stores the reference, since
 * executeBindings reads nothing from the view model.
 */
package com.lordavio.switzerland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordavio.switzerland.R;

public class ActivityFamilyStateBindingImpl extends ActivityFamilyStateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 2 to 7 are looked up by id. Slot 0 is the root layout and slot 1 the done button;
        // the constructor takes both from the array and clears their tags.
        sViewsWithIds.put(R.id.headbar, 2);
        sViewsWithIds.put(R.id.iv_result, 3);
        sViewsWithIds.put(R.id.tv_notify, 4);
        sViewsWithIds.put(R.id.tv_step01, 5);
        sViewsWithIds.put(R.id.tv_step02, 6);
        sViewsWithIds.put(R.id.tv_step03, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFamilyStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers slots 0 to 7, the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityFamilyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because this binding makes no updateRegistration calls.
        super(bindingComponent, root, 0
                , (com.jalnolio.library_common.widget.ChangeButton) bindings[1]
                , (com.jalnolio.library_common.widget.Headbar) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        this.btDone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass configures the done button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for id 5, which only stores the view model.
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.FamilyStateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.FamilyStateViewModel ViewModel) {
        // Stores the reference without setting a dirty bit, notifying or requesting a rebind, so
        // the views do not change as a result of this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no case to match, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when the full-refresh bit is set, which after construction happens again
            // only through invalidateAll.
            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnAttributes(this.btDone, true);
            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnEnable(this.btDone, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
