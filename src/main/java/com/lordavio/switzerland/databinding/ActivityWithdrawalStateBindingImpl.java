/*
 * Concrete binding for the withdrawal-state layout: it locates seventeen views, keeps a 64-bit
 * dirty mask, and on each rebind styles and enables the done button. Its only bound expression
 * uses constants, so the view model is stored but never read here and no observable is registered.
 * Construction maps the views, clears their binding tags, narrows the mask through invalidateAll
 * and asks for a rebind. executeBindings later consumes the mask.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.WithdrawalStateViewModel;

public class ActivityWithdrawalStateBindingImpl extends ActivityWithdrawalStateBinding {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 1 is
        // the done button, which is found by its binding tag rather than an id, so neither appears
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headbar, 2);
        sViewsWithIds.put(R.id.tx_refundAmount, 3);
        sViewsWithIds.put(R.id.tv_CHF, 4);
        sViewsWithIds.put(R.id.tv_amountValue, 5);
        sViewsWithIds.put(R.id.tv_transfer, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.iv_oval_one, 8);
        sViewsWithIds.put(R.id.tv_funds, 9);
        sViewsWithIds.put(R.id.iv_select_one, 10);
        sViewsWithIds.put(R.id.tv_funds_time, 11);
        sViewsWithIds.put(R.id.iv_oval_two, 12);
        sViewsWithIds.put(R.id.tv_pending, 13);
        sViewsWithIds.put(R.id.iv_select_two, 14);
        sViewsWithIds.put(R.id.iv_oval_three, 15);
        sViewsWithIds.put(R.id.tv_completed, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts as all ones so the object reads as dirty even before the constructor's invalidateAll
     * narrows the mask to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWithdrawalStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the bindings array size: slots 0 through 16 cover the root, the tagged button and
        // the fifteen id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawalStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed. Each cast must match the slot
        // mapBindings filled; for example, slot 15 holds ivOvalThree.
        super(bindingComponent, root, 0
            , (com.jalnolio.library_common.widget.ChangeButton) bindings[1]
            , (com.jalnolio.library_common.widget.Headbar) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag mapBindings used to find these views, so the binding tag does not stay on
        // them.
        this.btDone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding uses, so invalidating means exactly one pending
                // pass over the button.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means executeBindings has not yet consumed the latest changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other variable id returns false, so the caller can tell that the variable does
            // not belong to this layout.
            if (5 == variableId) {
                setViewModel((com.lordavio.switzerland.ui.viewmodel.WithdrawalStateViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable WithdrawalStateViewModel ViewModel) {
        // Only stores the reference. No expression reads it, so no dirty bit or rebind is needed.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a change that arrives during the view
        // updates sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after invalidateAll the mask is 0x2, so this test passes and the button gets
        // the common styling and is enabled. A later pass with mask 0 does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
                com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnAttributes(this.btDone, true);
                com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnEnable(this.btDone, true);
        }
    }
}
