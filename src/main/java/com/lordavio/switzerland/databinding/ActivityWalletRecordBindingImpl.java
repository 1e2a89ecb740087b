/*
 * Binds a WalletRecordViewModel to a layout holding a RecyclerView list and a SmartRefreshLayout.
 * Changes are tracked as bits in mDirtyFlags: bit 0x1 for the observable list, 0x2 for the state
 * field, 0x4 for a new view model and 0x8 for a full invalidate. onFieldChange and setViewModel
 * set bits and ask for a rebind. executeBindings then snapshots and clears the bits and refreshes
 * only the views whose masks they hit. It also re-registers listeners on whichever list and state
 * field the current view model returns.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.entities.BillRecord;

public class ActivityWalletRecordBindingImpl extends ActivityWalletRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots in the bindings array: headbar at
        // 3 and ll_container at 4. Slots 0 to 2 hold the root and the two bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headbar, 3);
        sViewsWithIds.put(R.id.ll_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWalletRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once into a 5-slot array, so every index the private
        // constructor reads must stay below 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWalletRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the observable list and slot 1 for
        // the state field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.jalnolio.library_common.widget.Headbar) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These views were found through their tags while mapping, so the tags are reset to null
        // afterwards.
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        this.srlMerchant.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views would keep their layout defaults
        // until some observable fires.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in every mask tested in executeBindings (0xd, 0xe, 0xc), so
                // this one assignment forces every view update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that the
            // constructor replaces with 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the only variable id this binding accepts; any other id returns false, and a value
        // of the wrong type fails at the cast.
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.WalletRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.WalletRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of all three masks, so a new view model re-reads the list, the state and
            // both commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; an unknown
        // slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.lordavio.switzerland.entities.BillRecord>) object, fieldId);
            case 1 :
                return onChangeViewModelStateField((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.lordavio.switzerland.entities.BillRecord> ViewModelObservableList, int fieldId) {
        // Only field id 0, the whole-object change, marks the list dirty; returning true tells the
        // base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateField(androidx.databinding.ObservableInt ViewModelStateField, int fieldId) {
        // Same rule for the state field: any change with field id 0 sets bit 0x2, and other ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a change that arrives while views
            // update sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateFieldGet = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.lordavio.switzerland.entities.BillRecord> viewModelItemBinding = null;
        com.jalnolio.library_common.binding.command.BindingCommand loadMoreActionGetViewModel = null;
        com.jalnolio.library_common.binding.command.BindingCommand refreshActionGetViewModel = null;
        androidx.databinding.ObservableInt stateField = null;
        com.lordavio.switzerland.ui.viewmodel.WalletRecordViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<BillRecord> viewModelAdapter = null;
        androidx.databinding.ObservableList<com.lordavio.switzerland.entities.BillRecord> viewModelObservableList = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a state change sets only 0x2, and 0x2 & 0xd is 0, so the adapter is left
            // alone while the 0xe block re-reads the state.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.getObservableList();
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
                    // Moves the slot-0 listener onto the current list, or drops it when the view
                    // model or list is null, so later list edits reach
                    // onChangeViewModelObservableList.
                    updateRegistration(0, viewModelObservableList);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStateField()
                        stateField = viewModel.getStateField();
                    }
                    updateRegistration(1, stateField);


                    // With no view model or no state field, stateFieldGet stays 0 and 0 is what
                    // finishAction receives.
                    if (stateField != null) {
                        // read viewModel.getStateField().get()
                        stateFieldGet = stateField.get();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoadMoreAction()
                        loadMoreActionGetViewModel = viewModel.getLoadMoreAction();
                        // read viewModel.getRefreshAction()
                        refreshActionGetViewModel = viewModel.getRefreshAction();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Only the item binding, list and adapter come from the view model; item ids, the view
            // holder factory and the diff config are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvList, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // finishAction gets the current state int each time the state field changes, the view
            // model is set, or everything is invalidated.
            com.jalnolio.library_common.binding.viewadapter.SmartRefreshLayout.ViewAdapter.finishAction(this.srlMerchant, stateFieldGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The refresh and load-more commands have no registered observable, so they are
            // re-read and re-wired only on a new view model or a full invalidate.
            com.jalnolio.library_common.binding.viewadapter.SmartRefreshLayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.srlMerchant, refreshActionGetViewModel, loadMoreActionGetViewModel);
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
