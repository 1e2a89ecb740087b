/*
 * Fills an order row from an OrderRecord: shop name, rounded amount, formatted creation date and a
 * labelled order number. setItem stores the record, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes a snapshot of mDirtyFlags and clears it under the object lock. It
 * then turns the raw fields into strings and writes the four texts. The status icon, status text
 * and unit amount views are looked up but left untouched by this pass.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.entities.OrderRecord;
import com.lordavio.switzerland.ex.UtilsExKt;
import com.jalnolio.library_common.utils.DateUtil;

public class LayoutItemOrderBindingImpl extends LayoutItemOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views have no binding tags, so mapBindings fills slots 5, 6 and 7 of the
        // eight-slot array by id; slots 0 to 4 come from tags.
        sViewsWithIds.put(R.id.iv_status, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.tv_unit_amount, 7);
    }

    public LayoutItemOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Tags are cleared only on the views found by tag; the three found by id are skipped.
        this.rlOrder.setTag(null);
        this.tvAddress.setTag(null);
        this.tvAmount.setTag(null);
        this.tvDate.setTag(null);
        this.tvOrderNo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with bit 0x2, which alone passes the 0x3
                // checks and triggers a full bind.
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
            setItem((OrderRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable OrderRecord Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps any earlier pending bits, so several setItem calls before the rebind
            // collapse into one pass that uses the last record.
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
            // The snapshot and clear happen in one locked step, so a setItem made while this runs
            // sets new bits and gets its own rebind.
            mDirtyFlags = 0;
        }
        String tvOrderNoResourcesGetStringRTvOrderNoAndroidStringRentRecordPageOrderNOItemOrder = null;
        String ItemRentShopName = null;
        String floatHelperRound = null;
        String formatManagerGetEngOrderT = null;
        // With a null record these defaults still flow on: 0.0 goes to UtilsExKt.round, 0 goes to
        // DateUtil.getEngOrderTime, and a null order number goes into the format string.
        double ItemRealAmount = 0.0;
        long ItemCreateTime = 0L;
        String ItemOrderNo = null;
        OrderRecord Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                if (Item != null) {
                    // read Item.rentShopName
                    ItemRentShopName = Item.getRentShopName();
                    // read Item.createTime
                    ItemCreateTime = Item.getCreateTime();
                    // read Item.realAmount
                    ItemRealAmount = Item.getRealAmount();
                    // read Item.orderNo
                    ItemOrderNo = Item.getOrderNo();
                }

                // read UtilsExKt.round(Item.realAmount)
                floatHelperRound = UtilsExKt.round(ItemRealAmount);
                    // tvOrderNo is used only to reach Resources; R.string.RentRecord_Page_Order_NO
                    // is formatted with the order number as its single argument.
                    tvOrderNoResourcesGetStringRTvOrderNoAndroidStringRentRecordPageOrderNOItemOrder = tvOrderNo.getResources().getString(R.string.RentRecord_Page_Order_NO, ItemOrderNo);

                // read DateUtil.getEngOrderTime(Item.createTime)
                formatManagerGetEngOrderT = DateUtil.getEngOrderTime(ItemCreateTime);
        }
        // This uses the same mask as the block above, so the values are written exactly when they
        // were computed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvAddress, ItemRentShopName);
            TextViewBindingAdapter.setText(this.tvAmount, floatHelperRound);
            TextViewBindingAdapter.setText(this.tvDate, formatManagerGetEngOrderT);
            TextViewBindingAdapter.setText(this.tvOrderNo, tvOrderNoResourcesGetStringRTvOrderNoAndroidStringRentRecordPageOrderNOItemOrder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
