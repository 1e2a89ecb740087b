/*
 * Keeps the help-center screen in step with a HelpCenterViewModel through five dirty bits: 0x1 for
 * the order-info field, 0x2 for the renting flag, 0x4 for the FAQ list, 0x8 for the view model
 * reference and 0x10 for a full refresh. Observable changes arrive through onFieldChange and
 * setViewModel, set their bit and request a rebind. executeBindings then reads only the view-model
 * values whose masks match, formats the order strings, and applies visibility, text, click
 * commands and the list adapter. Three observables are registered in slots 0 to 2, and each one is
 * re-registered on the pass that rereads it.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;

public class ActivityHelpCenterBindingImpl extends ActivityHelpCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 12 to 19 are views found by id only; slots 0 to 11 are the bound views.
        sViewsWithIds.put(R.id.iv_bg, 12);
        sViewsWithIds.put(R.id.headbar, 13);
        sViewsWithIds.put(R.id.tv_nike_name, 14);
        sViewsWithIds.put(R.id.tv_help_title, 15);
        sViewsWithIds.put(R.id.tv_renting, 16);
        sViewsWithIds.put(R.id.ll_container, 17);
        sViewsWithIds.put(R.id.ll_feedback, 18);
        sViewsWithIds.put(R.id.tv_service, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public ActivityHelpCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 20 must exceed the highest slot read below, which is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityHelpCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three observable slots used by updateRegistration: order info, renting
        // flag and FAQ list.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[5]
            , (com.jalnolio.library_common.widget.Headbar) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            );
        this.cbReport.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Views 6 to 9 are the click rows for the report commands and exist only in this class;
        // view 9 also has its visibility driven by the damage flag.
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rvCoupon.setTag(null);
        this.slRentingContent.setTag(null);
        this.tvFeedback.setTag(null);
        this.tvOrderId.setTag(null);
        this.tvPickUp.setTag(null);
        this.tvRentTime.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so every bound view is set even before a view model arrives.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes every mask tested in executeBindings (0x19, 0x1c, 0x18 and 0x1a), so
                // a plain assignment is enough.
                mDirtyFlags = 0x10L;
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
        // 5 is the only variable id this layout accepts; other ids return false.
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.HelpCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.HelpCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is included in each mask, so swapping the view model rereads every observable,
            // every command and the list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot used in updateRegistration; an unregistered slot returns
        // false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderInfoField((androidx.databinding.ObservableField<com.lordavio.switzerland.entities.OrderInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRentingObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.lordavio.switzerland.ui.viewmodel.FaqChildViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderInfoField(androidx.databinding.ObservableField<com.lordavio.switzerland.entities.OrderInfo> ViewModelOrderInfoField, int fieldId) {
        // Field id 0 is what these observables report on a change; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRentingObservable(androidx.databinding.ObservableBoolean ViewModelIsRentingObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.lordavio.switzerland.ui.viewmodel.FaqChildViewModel> ViewModelObservableList, int fieldId) {
        // Any list change that reports id 0 marks the list dirty, which makes setAdapter run again
        // with the same list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes that arrive during the pass for the
        // next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordavio.switzerland.entities.OrderInfo viewModelOrderInfoFieldGet = null;
        com.lordavio.switzerland.ui.viewmodel.HelpCenterViewModel viewModel = mViewModel;
        java.lang.Long viewModelOrderInfoFieldGetCreateTime = null;
        boolean viewModelIsRentingObservableGet = false;
        androidx.databinding.ObservableField<com.lordavio.switzerland.entities.OrderInfo> viewModelOrderInfoField = null;
        java.lang.String viewModelOrderInfoFieldGetEngOrderTime = null;
        com.jalnolio.library_common.binding.command.BindingCommand viewModelFailAction = null;
        boolean viewModelOrderInfoFieldGetDamage = false;
        java.lang.String viewModelOrderInfoFieldGetRentShopName = null;
        java.lang.String viewModelOrderInfoFieldGetOrderNo = null;
        androidx.databinding.ObservableBoolean viewModelIsRentingObservable = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        com.jalnolio.library_common.binding.command.BindingCommand viewModelOrderAction = null;
        com.jalnolio.library_common.binding.command.BindingCommand viewModelFaultyAction = null;
        com.jalnolio.library_common.binding.command.BindingCommand viewModelGoFeedbackAction = null;
        int viewModelIsRentingObservableGetViewVISIBLEViewGONE = 0;
        java.lang.String tvOrderIdAndroidStringHelpCenterOrderNO = null;
        java.lang.String tvPickUpAndroidStringHelpCenterBranchName = null;
        java.lang.String tvRentTimeAndroidStringHelpCenterRentTime = null;
        int viewModelOrderInfoFieldGetDamageViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableList<com.lordavio.switzerland.ui.viewmodel.FaqChildViewModel> viewModelObservableList = null;
        com.jalnolio.library_common.binding.command.BindingCommand viewModelLostAction = null;

        // Mask 0x19 is order info, a view model swap, or a full refresh. Example: after
        // orderInfoField.set(info), the flags are 0x1, so only this block and the matching text
        // and visibility update run.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.orderInfoField
                    viewModelOrderInfoField = viewModel.getOrderInfoField();
                }
                updateRegistration(0, viewModelOrderInfoField);


                if (viewModelOrderInfoField != null) {
                    // read viewModel.orderInfoField.get()
                    viewModelOrderInfoFieldGet = viewModelOrderInfoField.get();
                }


                // When the view model, the field or the OrderInfo is null, these stay null and
                // damage stays false.
                if (viewModelOrderInfoFieldGet != null) {
                    // read viewModel.orderInfoField.get().orderNo
                    viewModelOrderInfoFieldGetOrderNo = viewModelOrderInfoFieldGet.getOrderNo();
                    // read viewModel.orderInfoField.get().rentShopName
                    viewModelOrderInfoFieldGetRentShopName = viewModelOrderInfoFieldGet.getRentShopName();
                    // read viewModel.orderInfoField.get().damage
                    viewModelOrderInfoFieldGetDamage = viewModelOrderInfoFieldGet.getDamage();
                    // read viewModel.orderInfoField.get().createTime
                    viewModelOrderInfoFieldGetCreateTime = viewModelOrderInfoFieldGet.getCreateTime();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelOrderInfoFieldGetDamage) {
                        // Bits 0x40 and 0x20 record the damage branch in the local copy only;
                        // mDirtyFlags is not changed.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // These calls also run when the order data is null, and then the null values are
                // passed as the format arguments.
                tvOrderIdAndroidStringHelpCenterOrderNO = this.tvOrderId.getResources().getString(R.string.Help_Center_OrderNO, viewModelOrderInfoFieldGetOrderNo);
                tvPickUpAndroidStringHelpCenterBranchName = this.tvPickUp.getResources().getString(R.string.Help_Center_BranchName, viewModelOrderInfoFieldGetRentShopName);
                // read viewModel.orderInfoField.get().damage ? View.GONE : View.VISIBLE
                viewModelOrderInfoFieldGetDamageViewGONEViewVISIBLE = ((viewModelOrderInfoFieldGetDamage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // The creation time reaches getEngOrderTime as a Long that is null when no order
                // is loaded.
                viewModelOrderInfoFieldGetEngOrderTime = com.jalnolio.library_common.utils.DateUtil.getEngOrderTime(viewModelOrderInfoFieldGetCreateTime);
                tvRentTimeAndroidStringHelpCenterRentTime = this.tvRentTime.getResources().getString(R.string.Help_Center_Rent_Time, viewModelOrderInfoFieldGetEngOrderTime);
        }
        // Mask 0x1c covers a list change, a view model swap or a full refresh; the item binding
        // and the list are read together so the adapter always receives a matching pair.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.getObservableList();
                }
                // Re-registering slot 2 moves the listener to the current list, or to nothing when
                // the view model is null.
                updateRegistration(2, viewModelObservableList);
        }
        // The commands are reread only on a view model swap or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.reportOrderAction
                    viewModelOrderAction = viewModel.getReportOrderAction();
                    // read viewModel.goFeedbackAction
                    viewModelGoFeedbackAction = viewModel.getGoFeedbackAction();
                    // read viewModel.reportFailAction
                    viewModelFailAction = viewModel.getReportFailAction();
                    // read viewModel.reportFaultyAction
                    viewModelFaultyAction = viewModel.getReportFaultyAction();
                    // read viewModel.reportLostAction
                    viewModelLostAction = viewModel.getReportLostAction();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRentingObservable
                    viewModelIsRentingObservable = viewModel.isRentingObservable();
                }
                // Registering slot 1 makes later set calls on the renting flag mark bit 0x2.
                updateRegistration(1, viewModelIsRentingObservable);


                if (viewModelIsRentingObservable != null) {
                    // read viewModel.isRentingObservable.get()
                    viewModelIsRentingObservableGet = viewModelIsRentingObservable.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelIsRentingObservableGet) {
                        // Bits 0x100 and 0x80 record the renting branch in the local copy only and
                        // are not read afterwards.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.isRentingObservable.get() ? View.VISIBLE : View.GONE
                viewModelIsRentingObservableGetViewVISIBLEViewGONE = ((viewModelIsRentingObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.cbReport.setVisibility(viewModelIsRentingObservableGetViewVISIBLEViewGONE);
            this.slRentingContent.setVisibility(viewModelIsRentingObservableGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Each row gets its own command; with a null view model every command passed is null.
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelFailAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelOrderAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelFaultyAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelLostAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFeedback, viewModelGoFeedbackAction, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // This block repeats mask 0x19 so that text and visibility change only when the order
            // data or the view model does.
            this.mboundView9.setVisibility(viewModelOrderInfoFieldGetDamageViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderId, tvOrderIdAndroidStringHelpCenterOrderNO);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPickUp, tvPickUpAndroidStringHelpCenterBranchName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRentTime, tvRentTimeAndroidStringHelpCenterRentTime);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Passing null for the adapter, item ids, view holder factory and differ config leaves
            // those choices to BindingRecyclerViewAdapters.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvCoupon, viewModelItemBinding, viewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
