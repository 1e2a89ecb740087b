/*
 * Binds the invite record layout to an InviteRecordViewModel, showing a paged list in a
 * RecyclerView wrapped by a SmartRefreshLayout. Model and observable changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, then re-reads
 * the model's list, item binding, state int and refresh and load-more commands. It re-registers
 * listeners on the two observables and writes the values to rvCoupon and srlMerchant. Bits 0x1 and
 * 0x2 belong to slot 0 (the list) and slot 1 (the state), 0x4 to the model and 0x8 to
 * invalidateAll.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;

/**
 * Fills the view fields and mViewModel declared by ActivityInviteRecordBinding.
 */
public class ActivityInviteRecordBindingImpl extends ActivityInviteRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // headbar, view_line and ll_container have ids only and go to slots 3 to 5. Slots 0 to 2
        // hold the root, srlMerchant and rvCoupon, which carry bindings.
        sViewsWithIds.put(R.id.headbar, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.ll_container, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * mapBindings fills a 6-entry array, one entry per slot.
     */
    public ActivityInviteRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityInviteRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.jalnolio.library_common.widget.Headbar) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCoupon.setTag(null);
        this.srlMerchant.setTag(null);
        // Once the root is tied to this binding, invalidateAll sets 0x8 so the first pass applies
        // every group.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is part of all three group masks (0xd, 0xe and 0xc), so this single bit forces a full
     * re-read.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Accepts only variable id 5, the id that setViewModel announces; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.InviteRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in every group mask, so a new or null model re-reads the list, the state and both
     * commands, and moves the listeners.
     */
    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.InviteRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Slot 0 is the observable list and slot 1 is the state ObservableInt.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.lordavio.switzerland.entities.InviteItem>) object, fieldId);
            case 1 :
                return onChangeViewModelStateField((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 covers both list element changes and a whole-value change. Other ids are ignored
     * and return false.
     */
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.lordavio.switzerland.entities.InviteItem> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableInt.set reports fieldId 0. Setting bit 0x2 makes the next pass call finishAction
     * with the new int.
     */
    private boolean onChangeViewModelStateField(androidx.databinding.ObservableInt ViewModelStateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: stateField.set(n) leaves only 0x2 set. Both 0x2 & 0xd and 0x2 & 0xc are 0, while
     * 0x2 & 0xe is not. So only the state is re-read, and finishAction(srlMerchant, n) is the only
     * view call.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The state defaults to 0 and the commands to null when the model or field is missing, and
        // those defaults are what gets bound.
        int viewModelStateFieldGet = 0;
        com.jalnolio.library_common.binding.command.BindingCommand viewModelRefreshAction = null;
        com.jalnolio.library_common.binding.command.BindingCommand viewModelLoadMoreAction = null;
        com.lordavio.switzerland.ui.viewmodel.InviteRecordViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.lordavio.switzerland.entities.InviteItem> viewModelItemBinding = null;
        androidx.databinding.ObservableInt viewModelStateField = null;
        androidx.databinding.ObservableList<com.lordavio.switzerland.entities.InviteItem> viewModelObservableList = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The list and its item binding share mask 0xd and are re-read together.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.getObservableList();
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
                    // Re-points slot 0 at the current list, so element changes set 0x1.
                    updateRegistration(0, viewModelObservableList);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stateField
                        viewModelStateField = viewModel.getStateField();
                    }
                    // Re-points slot 1 at the model's current state field, so set() on it reaches
                    // onChangeViewModelStateField.
                    updateRegistration(1, viewModelStateField);


                    if (viewModelStateField != null) {
                        // read viewModel.stateField.get()
                        viewModelStateFieldGet = viewModelStateField.get();
                    }
            }
            // The commands have no observable of their own, since mask 0xc is only the model plus
            // invalidate. Replacing them on the same model is seen only after setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadMoreAction
                        viewModelLoadMoreAction = viewModel.getLoadMoreAction();
                        // read viewModel.refreshAction
                        viewModelRefreshAction = viewModel.getRefreshAction();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvCoupon, viewModelItemBinding, viewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.jalnolio.library_common.binding.viewadapter.SmartRefreshLayout.ViewAdapter.finishAction(this.srlMerchant, viewModelStateFieldGet);
        }
        // Both commands are handed over in one call, so they are updated together.
        if ((dirtyFlags & 0xcL) != 0) {

            com.jalnolio.library_common.binding.viewadapter.SmartRefreshLayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.srlMerchant, viewModelRefreshAction, viewModelLoadMoreAction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observableList
        flag 1 (0x2L): viewModel.stateField
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
