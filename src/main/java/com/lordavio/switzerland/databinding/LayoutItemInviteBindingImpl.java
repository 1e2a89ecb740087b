/*
 * Fills an invite row from an InviteItem: an avatar image, a phone line built from the item's code
 * and phone, an amount, a status marker and a formatted invite time. setItem records the item and
 * requests a rebind. executeBindings reads every field in one pass and sets both text and
 * visibility, so the amount and status views switch with the item's state. Dirty bits in
 * mDirtyFlags, guarded by the object lock, carry the change from the setter to the binding pass.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allen.library.CircleImageView;
import com.lordavio.switzerland.R;
import com.lordavio.switzerland.entities.InviteItem;
import com.jalnolio.library_common.binding.viewadapter.image.ViewAdapter;
import com.jalnolio.library_common.utils.DateUtil;

public class LayoutItemInviteBindingImpl extends LayoutItemInviteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all seven views are found through their binding tags, including the root
        // CardView and the unnamed TextView at slot 5.
        sViewsWithIds = null;
    }
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView5;

    public LayoutItemInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order and argument order differ here: the phone is slot 2, the time is slot 3 and the
     * status is slot 6.
     */
    private LayoutItemInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Kept private because it has no id of its own; executeBindings only changes its
        // visibility, together with the amount.
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvAmount.setTag(null);
        this.tvPhone.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Schedules the first bind; until it runs, the views show whatever the layout file set.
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
        // variable id 2 is "item"
        if (2 == variableId) {
            setItem((InviteItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable InviteItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps a pending full invalidation, so several calls before the rebind collapse
            // into one pass that uses the last item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setItem that overlaps this
            // pass re-dirties the binding instead of being lost.
            mDirtyFlags = 0;
        }
        String formatManagerGetEngOrderT = null;
        String ItemCode = null;
        String phoneText = null;
        String ItemIcon = null;
        String ItemAmount = null;
        String ItemPhone = null;
        // These defaults matter for a null item: time 0 still goes to DateUtil.getEngOrderTime,
        // and state 0 matches neither 1 nor 2.
        long ItemInviteTime = 0L;
        int ItemState = 0;
        int amountVisibility = 0;
        int statusVisibility = 0;
        InviteItem Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                if (Item != null) {
                    // read Item.inviteTime
                    ItemInviteTime = Item.getInviteTime();
                    // read Item.phone
                    ItemPhone = Item.getPhone();
                    // read Item.code
                    ItemCode = Item.getCode();
                    // read Item.amount
                    ItemAmount = Item.getAmount();
                    // read Item.state
                    ItemState = Item.getState();
                    // read Item.icon
                    ItemIcon = Item.getIcon();
                }

                // read DateUtil.getEngOrderTime(Item.inviteTime)
                formatManagerGetEngOrderT = DateUtil.getEngOrderTime(ItemInviteTime);
                // tvPhone is used only to reach Resources. R.string.InviteList_Item_Phone is
                // formatted with the code as the first argument and the phone as the second.
                phoneText = tvPhone.getResources().getString(R.string.InviteList_Item_Phone, ItemCode, ItemPhone);

                // Worked cases: state 2 shows the amount and hides the status, state 1 does the
                // reverse, and any other value hides both, including the 0 from a null item.
                boolean ItemState2 = ItemState == 2;
                boolean ItemState1 = ItemState == 1;
                dirtyFlags |= ItemState2 ? 0x20L : 0x10L;
                dirtyFlags |= ItemState1 ? 0x8L : 0x4L;

                // the amount is shown for state 2, the status for state 1
                amountVisibility = ItemState2 ? View.VISIBLE : View.GONE;
                statusVisibility = ItemState1 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The third argument is 0 here, while the rank row passes R.mipmap.ic_avatar.
            ViewAdapter.setImageUri(this.ivAvatar, ItemIcon, 0, false);
            // The unnamed view and tvAmount get the same visibility value, so they appear and
            // disappear as a pair.
            this.mboundView5.setVisibility(amountVisibility);
            this.tvAmount.setVisibility(amountVisibility);
            TextViewBindingAdapter.setText(this.tvAmount, ItemAmount);
            TextViewBindingAdapter.setText(this.tvPhone, phoneText);
            // Only the visibility of tvStatus is bound; its text is never set in this pass.
            this.tvStatus.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.tvTime, formatManagerGetEngOrderT);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): Item.state != 1
        flag 3 (0x8L): Item.state == 1
        flag 4 (0x10L): Item.state != 2
        flag 5 (0x20L): Item.state == 2
    flag mapping end*/
}
