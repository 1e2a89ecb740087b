/*
 * Binds the rent-failed find screen, whose root is a ConstraintLayout. The constructor collects
 * the root and five child views into a bindings array and hands them to the base class. The first
 * rebind sets up the btDone button with the common button attributes and enables it. The view
 * model passed in is only stored and no binding reads it, so invalidateAll alone schedules work.
 */
package com.lordavio.switzerland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordavio.switzerland.R;

public class ActivityRentFailedFindBindingImpl extends ActivityRentFailedFindBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 (the root) and slot 1
        // (btDone) are not listed here, so mapBindings locates them by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headbar, 2);
        sViewsWithIds.put(R.id.find_top, 3);
        sViewsWithIds.put(R.id.find_end, 4);
        sViewsWithIds.put(R.id.find_notify, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRentFailedFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers slots 0 through 5. It must stay one above the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRentFailedFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (com.jalnolio.library_common.widget.ChangeButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.jalnolio.library_common.widget.Headbar) bindings[2]
            );
        // Clears the tag that mapBindings used to find the button, so later reads of that tag see
        // null.
        this.btDone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings configures the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the only bit this class tests, so any earlier
                // value is simply replaced.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id of viewModel
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.RentFailedFdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.RentFailedFdViewModel ViewModel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, since
        // executeBindings never reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A request that arrives during the update
        // then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the button is styled and enabled after construction and
        // again after each later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
                    com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnAttributes(this.btDone, true);
                    com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnEnable(this.btDone, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
