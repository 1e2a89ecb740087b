/*
 * Shows one Rank in a row: avatar, nick name, amount and index text. setItem stores the rank,
 * marks it dirty and asks for a rebind. executeBindings takes a snapshot of the dirty bits, clears
 * them and, when bit 0x1 or 0x2 is set, writes all four values at once. The lock on this guards
 * mDirtyFlags between the two steps.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allen.library.CircleImageView;
import com.lordavio.switzerland.R;
import com.lordavio.switzerland.entities.Rank;
import com.jalnolio.library_common.binding.viewadapter.image.ViewAdapter;

public class LayoutItemInviteRankBindingImpl extends LayoutItemInviteRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_unit has no binding tag, so mapBindings puts it in slot 5 by id; slots 0 to 4 come
        // from tags.
        sViewsWithIds.put(R.id.tv_unit, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public LayoutItemInviteRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutItemInviteRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        // Tags are cleared only on views found by tag; tvUnit was found by id and keeps its tag.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvName.setTag(null);
        this.tvNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the all-ones start value is replaced by bit 0x2, which
                // alone passes the 0x3 checks.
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
            setItem((Rank) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Rank Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a pending full invalidation, so a later executeBindings sees 0x3 and
            // rebinds once for both.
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
            // Clearing here, under the same lock setItem uses, keeps a change made during this
            // pass from being dropped.
            mDirtyFlags = 0;
        }
        String ItemAmount = null;
        String ItemIcon = null;
        String ItemIndex = null;
        String ItemNickname = null;
        Rank Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null rank leaves all four strings null, so the texts are cleared and the
                // avatar call gets a null URI.
                if (Item != null) {
                    // read Item.amount
                    ItemAmount = Item.getAmount();
                    // read Item.icon
                    ItemIcon = Item.getIcon();
                    // read Item.index
                    ItemIndex = Item.getIndex();
                    // read Item.nickname
                    ItemNickname = Item.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // R.mipmap.ic_avatar is passed as the third argument, where the invite row passes 0.
            ViewAdapter.setImageUri(this.ivAvatar, ItemIcon, R.mipmap.ic_avatar, false);
            TextViewBindingAdapter.setText(this.tvAmount, ItemAmount);
            TextViewBindingAdapter.setText(this.tvName, ItemNickname);
            // The index is a String and is written here without any formatting.
            TextViewBindingAdapter.setText(this.tvNum, ItemIndex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
