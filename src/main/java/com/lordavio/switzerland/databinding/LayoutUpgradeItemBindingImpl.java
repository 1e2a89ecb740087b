/*
 * Fills the two text views of an upgrade item from an AmountArray: setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then formats the cycle and a rounded amount
 * through string resources. The mask has one bit for the item and one for a full invalidation, and
 * both trigger the same single update path. No observables are registered, so only setItem or
 * invalidateAll refresh the text.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ex.UtilsExKt;

public class LayoutUpgradeItemBindingImpl extends LayoutUpgradeItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rl_item has an id but no binding expression, so it gets slot 3, after the tagged bound
        // slots 0 to 2.
        sViewsWithIds.put(R.id.rl_item, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LayoutUpgradeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutUpgradeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: the item is a plain object with no change listener, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; mask 0x3 covers it and the item bit, so the
                // first bind formats both texts.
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
        // 2 is the item's variable id, matching notifyPropertyChanged below. Any other id returns
        // false.
        if (2 == variableId) {
            setItem((com.lordavio.switzerland.entities.AmountArray) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lordavio.switzerland.entities.AmountArray Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only sets the bit, so the texts do not change until the scheduled executeBindings
            // runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordavio.switzerland.entities.AmountArray Item = mItem;
        java.lang.String cycleText = null;
        java.lang.String amountText = null;

        // Either bit triggers the whole computation, because both texts come from the same item.
        if ((dirtyFlags & 0x3L) != 0) {
                int itemGetCycle = 0;
                double itemGetAmount = 0;
                java.lang.String itemGetAmountRounded = null;

                // With a null item the cycle stays 0 and the amount 0.0, so both strings are still
                // formatted from those zero values instead of being left blank.
                if (Item != null) {
                    // read Item.getCycle()
                    itemGetCycle = Item.getCycle();
                    // read Item.getAmount()
                    itemGetAmount = Item.getAmount();
                }

                // The cycle is boxed to Integer to fill the resource's format argument.
                cycleText = mboundView1.getResources().getString(R.string.Subscription_Plan_Upgrade_Cycle, Integer.valueOf(itemGetCycle));
                // The amount is turned into a string by UtilsExKt.round before it fills the amount
                // resource.
                itemGetAmountRounded = UtilsExKt.round(itemGetAmount);
                amountText = mboundView2.getResources().getString(R.string.Unit_Amount_Upgrade, itemGetAmountRounded);
        }
        // Views are written only when the mask matched, so a call with no pending bits leaves the
        // existing text in place.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cycleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, amountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}
