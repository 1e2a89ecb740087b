/*
 * Wires RentRecordViewModel into a RecyclerView and a SmartRefreshLayout. setViewModel and the
 * listeners on the model's observable list and state field only set bits in mDirtyFlags and
 * request a rebind; executeBindings takes and clears the bits and reruns just the affected
 * adapters. A list change reapplies the recycler adapter binding, a state change is passed to the
 * refresh layout, and a new model also reattaches the refresh and load-more commands.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;

public class ActivityRentRecordBindingImpl extends ActivityRentRecordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // headbar takes slot 3 and ll_container slot 4 by id; slots 0 to 2 hold the tagged root,
        // refresh layout and list.
        sViewsWithIds.put(R.id.headbar, 3);
        sViewsWithIds.put(R.id.ll_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityRentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five view slots, which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 listener slots: 0 for observableList and 1 for stateField, the same ids used with
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.jalnolio.library_common.widget.Headbar) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvMerchant.setTag(null);
        this.srlMerchant.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it, then forces the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask executeBindings tests (0xf, 0xd, 0xe, 0xc), so this alone
                // reruns every setter.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted and routed to setViewModel; other ids return false.
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.RentRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.RentRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in 0xd, 0xe and 0xc, so a new model rereads the adapter, list, item binding,
            // state and both commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.lordavio.switzerland.entities.OrderRecord>) object, fieldId);
            case 1 :
                return onChangeViewModelStateField((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.lordavio.switzerland.entities.OrderRecord> ViewModelObservableList, int fieldId) {
        // Only fieldId 0 marks the list bit; any other id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateField(androidx.databinding.ObservableInt ViewModelStateField, int fieldId) {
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
        // Snapshot and clear under the lock so a change arriving mid-pass is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelAdapter = null;
        com.jalnolio.library_common.binding.command.BindingCommand viewModelLoadMoreAction = null;
        androidx.databinding.ObservableList viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        // With a null model every local stays null or 0, so the recycler gets a null list and
        // adapter and finishAction2 gets state 0.
        com.lordavio.switzerland.ui.viewmodel.RentRecordViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelStateField = null;
        int viewModelStateFieldGet = 0;
        com.jalnolio.library_common.binding.command.BindingCommand viewModelRefreshAction = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is list, viewModel or full refresh; adapter, list and item binding are read
            // together because setAdapter takes all three.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.getObservableList();
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
                    // Points listener slot 0 at the current list so its changes raise bit 0x1;
                    // null drops the old listener.
                    updateRegistration(0, viewModelObservableList);
            }
            // 0xe is stateField, viewModel or full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stateField
                        viewModelStateField = viewModel.getStateField();
                    }
                    updateRegistration(1, viewModelStateField);

                    if (viewModelStateField != null) {
                        // read viewModel.stateField.get()
                        viewModelStateFieldGet = viewModelStateField.get();
                    }
            }
            // 0xc is viewModel or full refresh: the commands come only from the model, never from
            // an observable.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadMoreAction
                        viewModelLoadMoreAction = viewModel.getLoadMoreAction();
                        // read viewModel.refreshAction
                        viewModelRefreshAction = viewModel.getRefreshAction();
                    }
            }
        }
        // Worked case: a change to the list sets only 0x1, so this call runs again while
        // finishAction2 and the command hookup below are skipped. The three trailing nulls leave
        // item ids, view holder factory and diff config unset.
        if ((dirtyFlags & 0xdL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvMerchant, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The int read from stateField goes to finishAction2 on each state change.
            com.jalnolio.library_common.binding.viewadapter.SmartRefreshLayout.ViewAdapter.finishAction2(this.srlMerchant, viewModelStateFieldGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Refresh and load-more commands are attached in one call.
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
