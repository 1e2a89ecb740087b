/*
 * Concrete renting binding that fills the order details and four report actions from a
 * RentingViewModel. The constructor maps 19 views into an array, takes the public ones through the
 * superclass, clears their lookup tags and forces a full first bind. mDirtyFlags records what
 * changed: bit 0 the observed order field, bit 1 the view model, bit 2 a full invalidation.
 * executeBindings reads those bits under a lock and decides which text views and click commands to
 * refresh. The order field is registered as local field 0, so its change callbacks return through
 * onFieldChange and set bit 0.
 */
package com.lordavio.switzerland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordavio.switzerland.R;

/**
 * Suppression covers the unchecked cast of the changed object to ObservableField<OrderInfo> in
 * onFieldChange.
 */
@SuppressWarnings("unchecked")
public class ActivityRentingBindingImpl extends ActivityRentingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Views found by id take slots 10–18,
        // and the constructor also reads slots 0–9, so all 19 entries must be filled.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_renting, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.ctl_contact, 12);
        sViewsWithIds.put(R.id.tv_contact, 13);
        sViewsWithIds.put(R.id.iv_phone, 14);
        sViewsWithIds.put(R.id.tv_callPhone, 15);
        sViewsWithIds.put(R.id.iv_email, 16);
        sViewsWithIds.put(R.id.tv_email, 17);
        sViewsWithIds.put(R.id.headbar, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These views have no public field. mboundView3–5 receive formatted texts and mboundView6–9
     * receive click commands.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityRentingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the bindings array size, slots 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRentingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, slot 0 for the view model's order ObservableField. Note the
        // slot order: tvAmount comes from bindings[2] and tvTime from bindings[1].
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.jalnolio.library_common.widget.Headbar) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout used to locate this view so the tag is free for other use; the
        // same is done for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAmount.setTag(null);
        this.tvTime.setTag(null);
        // Associates the root view with this binding so bind(view) can find it later.
        setRootTag(root);
        // Forces the first executeBindings to set every text and click command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value with bit 2 alone;
                // that bit satisfies both the 0x7 and 0x6 masks, so everything is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true for any pending bit, including an order-only change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the viewModel variable, so callers can tell the
        // variable belongs elsewhere.
        boolean variableSet = true;
        // 5: id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.RentingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.RentingViewModel ViewModel) {
        // The field is written before the flag is set and the rebind requested, so executeBindings
        // reads the new model. Bit 1 (0x2) makes the next pass refresh both the texts and the
        // click commands.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered. Any other id returns false, which causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderField((androidx.databinding.ObservableField<com.lordavio.switzerland.entities.OrderInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderField(androidx.databinding.ObservableField<com.lordavio.switzerland.entities.OrderInfo> ViewModelOrderField, int fieldId) {
        // 0: any property of the field changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A change arriving during binding then
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double viewModelOrderFieldGetRealAmount = null;
        com.lordavio.switzerland.ui.viewmodel.RentingViewModel viewModel = mViewModel;
        java.lang.String viewModelOrderFieldRentShopName = null;
        java.lang.Long viewModelOrderFieldGetCreateTime = null;
        java.lang.String viewModelOrderFieldOrderNo = null;
        androidx.databinding.ObservableField<com.lordavio.switzerland.entities.OrderInfo> viewModelOrderField = null;
        com.lordavio.switzerland.entities.OrderInfo viewModelOrderFieldGet = null;
        java.lang.String viewModelOrderFieldRentingTime = null;
        java.lang.String orderNoText = null;
        java.lang.String pickUpDateText = null;
        java.lang.String locationText = null;
        java.lang.String amountText = null;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Object> viewModelReportOrderAction = null;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Object> viewModelReportRentAction = null;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Object> viewModelReportFaultyAction = null;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Object> viewModelReportLossAction = null;

        // Runs when any of the three bits is set, e.g. 0x1 after an order update.
        if ((dirtyFlags & 0x7L) != 0) {

            // Actions are read only on view-model replacement or full invalidation (0x6). An
            // order-only change (0x1) leaves them null here, and they are not applied below.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.getReportOrderAction()
                viewModelReportOrderAction = viewModel.getReportOrderAction();
                // read viewModel.getReportRentAction()
                viewModelReportRentAction = viewModel.getReportRentAction();
                // read viewModel.getReportFaultyAction()
                viewModelReportFaultyAction = viewModel.getReportFaultyAction();
                // read viewModel.getReportLossAction()
                viewModelReportLossAction = viewModel.getReportLossAction();
            }

            // The order field is read on every pass so the registration below always tracks the
            // current model's field.
            if (viewModel != null) {
                // read viewModel.order
                viewModelOrderField = viewModel.getOrderField();
            }
            // Moves the change listener from the previous field to this one; passing null, when
            // the view model is null, just unregisters.
            updateRegistration(0, viewModelOrderField);

            if (viewModelOrderField != null) {
                // read viewModel.order.get()
                viewModelOrderFieldGet = viewModelOrderField.get();
            }

            // A null model, field or order leaves every order value null, and the texts are then
            // built from those nulls.
            if (viewModelOrderFieldGet != null) {
                // read viewModel.order.getRealAmount()
                viewModelOrderFieldGetRealAmount = viewModelOrderFieldGet.getRealAmount();
                // read viewModel.order.getRentingTime()
                viewModelOrderFieldRentingTime = viewModelOrderFieldGet.getRentingTime();
                // read viewModel.order.getCreateTime()
                viewModelOrderFieldGetCreateTime = viewModelOrderFieldGet.getCreateTime();
                // read viewModel.order.getOrderNo()
                viewModelOrderFieldOrderNo = viewModelOrderFieldGet.getOrderNo();
                // read viewModel.order.getRentShopName()
                viewModelOrderFieldRentShopName = viewModelOrderFieldGet.getRentShopName();
            }
            // safeUnbox yields 0.0 for a null amount, so round always receives a primitive. For
            // example, a missing order formats 0.0.
            double viewModelOrderFieldGetRealAmountUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOrderFieldGetRealAmount);
            // read com.jalnolio.library_common.utils.DateUtil.getEngOrderTime(viewModelOrderFieldGetCreateTime)
            java.lang.String engOrderTime = com.jalnolio.library_common.utils.DateUtil.getEngOrderTime(viewModelOrderFieldGetCreateTime);
            // read @string/Renting_Page_Pick_Up_OrderNo
            orderNoText = mboundView3.getResources().getString(R.string.Renting_Page_Pick_Up_OrderNo, viewModelOrderFieldOrderNo);
            // read @string/Renting_Page_Location
            locationText = mboundView5.getResources().getString(R.string.Renting_Page_Location, viewModelOrderFieldRentShopName);
            // read com.lordavio.switzerland.ex.UtilsExKt.round(viewModelOrderFieldGetRealAmount)
            java.lang.String roundedAmount = com.lordavio.switzerland.ex.UtilsExKt.round(viewModelOrderFieldGetRealAmountUnboxed);
            // read @string/Renting_Page_Pick_Up_Date
            pickUpDateText = mboundView4.getResources().getString(R.string.Renting_Page_Pick_Up_Date, engOrderTime);
            // read @string/Renting_Page_Amount
            amountText = tvAmount.getResources().getString(R.string.Renting_Page_Amount, roundedAmount);
        }
        // Uses the same mask as the block above, so the strings set here were always computed in
        // this pass.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderNoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, pickUpDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, locationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, amountText);
            // tvTime shows the renting time string directly, with no resource formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelOrderFieldRentingTime);
        }
        // Click commands are rebound only on view-model replacement or full invalidation. When the
        // view model is null, null commands are passed.
        if ((dirtyFlags & 0x6L) != 0) {
            // Mapping: mboundView6 gets the rent action, 7 the order action, 8 the faulty action
            // and 9 the loss action.
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelReportRentAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelReportOrderAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelReportFaultyAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelReportLossAction, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.order
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
