/*
 * Fills the order details screen from an OrderDetailsViewModel: when an order is present, eight
 * text views show its number, rent and return times, shop names, amounts and penalty, each through
 * a format string resource. The binding watches the model's orderField, an ObservableField, as
 * local field 0, so replacing the order sets bit 0x1 and asks for a rebind without a new model
 * being set. executeBindings then reads the field again, moves the observer to whichever field the
 * current model holds and writes all eight texts together. The other views are only handed to the
 * base class for code to use.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ex.UtilsExKt;
import com.jalnolio.library_common.utils.DateUtil;

public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 13 are filled by id; slot 0 is the LinearLayout root. Slots 14 to 21 are
        // the order's bound texts, found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headbar, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.iv_select_one, 3);
        sViewsWithIds.put(R.id.iv_oval_one, 4);
        sViewsWithIds.put(R.id.tv_pending, 5);
        sViewsWithIds.put(R.id.iv_oval_two, 6);
        sViewsWithIds.put(R.id.iv_select_two, 7);
        sViewsWithIds.put(R.id.iv_oval_three, 8);
        sViewsWithIds.put(R.id.tv_completed, 9);
        sViewsWithIds.put(R.id.ll_details, 10);
        sViewsWithIds.put(R.id.tv_rule, 11);
        sViewsWithIds.put(R.id.ll_payment, 12);
        sViewsWithIds.put(R.id.tv_submit, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.TextView mboundView16;
    private final android.widget.TextView mboundView17;
    private final android.widget.TextView mboundView18;
    private final android.widget.TextView mboundView19;
    private final android.widget.TextView mboundView20;
    private final android.widget.TextView mboundView21;

    public ActivityOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable-field slot, which updateRegistration(0, ...) uses for
        // orderField.
        super(bindingComponent, root, 1
            , (com.jalnolio.library_common.widget.Headbar) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[2]
            );
        // The root and the eight bound texts are kept in private fields because only this class
        // writes to them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the texts are written on the first pass once an order is
        // present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it is assigned rather than ORed because a full
                // rebind covers the other two.
                mDirtyFlags = 0x4L;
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
        // Id 5 is the viewModel variable; other ids return false.
        if (5 == variableId) {
            // Going through setViewModel applies the dirty bit and the notification the same way a
            // direct call does.
            setViewModel((com.lordavio.switzerland.ui.viewmodel.OrderDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.OrderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model bit 0x2 so the next pass reads orderField from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Announces the new model to observers of the bindable viewModel property before the
        // rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds orderField, so the unchecked cast relies on slot 0 holding the
                // field that executeBindings registered.
                return onChangeViewModelOrderField((androidx.databinding.ObservableField<com.lordavio.switzerland.entities.OrderDetailsRes>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderField(androidx.databinding.ObservableField<com.lordavio.switzerland.entities.OrderDetailsRes> ViewModelOrderField, int fieldId) {
        // fieldId 0 means the whole value changed, as ObservableField.set reports it; other ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the bits are cleared under the lock, bits set by a change arriving mid-pass
            // wait for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.lordavio.switzerland.entities.OrderDetailsRes> viewModelOrderField = null;
        com.lordavio.switzerland.entities.Order viewModelOrderFieldOrder = null;
        com.lordavio.switzerland.ui.viewmodel.OrderDetailsViewModel viewModel = mViewModel;

        // 0x7 is any of the three bits, so any change reads the order again; for example an
        // orderField update alone (0x1) passes.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.orderField
                    viewModelOrderField = viewModel.getOrderField();
                }
                // Registering on every pass moves the observer to the current model's field, and
                // passing null drops the old one, so a replaced model's field no longer triggers
                // rebinds.
                updateRegistration(0, viewModelOrderField);

                // The field and its value may both be null; the order then stays null and the
                // texts keep whatever they last showed.
                if (viewModelOrderField != null && viewModelOrderField.get() != null) {
                    // read viewModel.orderField.get().order
                    viewModelOrderFieldOrder = viewModelOrderField.get().getOrder();
                }
        }
        // Nothing is shown until an order arrives.
        if ((dirtyFlags & 0x7L) != 0 && viewModelOrderFieldOrder != null) {
            // One Resources lookup serves all eight format strings.
            android.content.res.Resources res = this.mboundView14.getResources();
            com.lordavio.switzerland.entities.Order order = viewModelOrderFieldOrder;
            // Each getString fills its format resource with the order value as the argument.
            TextViewBindingAdapter.setText(this.mboundView14, res.getString(R.string.RentRecord_Page_Order_NO, order.getOrderNo()));
            TextViewBindingAdapter.setText(this.mboundView15, res.getString(R.string.OrderDetails_Page_Rent_Time, DateUtil.getEngOrderTime(order.getCreateTime())));
            TextViewBindingAdapter.setText(this.mboundView16, res.getString(R.string.OrderDetails_Page_Return_Time, DateUtil.getEngOrderTime(order.getEndTime())));
            TextViewBindingAdapter.setText(this.mboundView17, res.getString(R.string.OrderDetails_Page_Rent_Shop, order.getRentShopName()));
            TextViewBindingAdapter.setText(this.mboundView18, res.getString(R.string.OrderDetails_Page_Return_Shop, order.getReturnShopName()));
            TextViewBindingAdapter.setText(this.mboundView19, res.getString(R.string.OrderDetails_Page_Order_Amount, UtilsExKt.round(order.getOrderAmount())));
            TextViewBindingAdapter.setText(this.mboundView20, res.getString(R.string.OrderDetails_Page_Penalty, UtilsExKt.round(order.getPenaltyAmount())));
            // This format takes two arguments: a unit string read from another resource, then the
            // rounded real amount.
            TextViewBindingAdapter.setText(this.mboundView21, res.getString(R.string.OrderDetails_Page_Pay_Amount, res.getString(R.string.RentRecord_Page_Unit_Pay_Amount), UtilsExKt.round(order.getRealAmount())));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.orderField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
