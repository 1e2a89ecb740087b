/*
 * Binds a branch list screen to a BranchListViewModel: a search box, a search button, a back icon,
 * a pull-to-refresh layout and a RecyclerView. Setting the view model, or a change in any of its
 * four observed fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and pushes to the views only the values whose bits
 * were set. The search text flows both ways: executeBindings writes the field into the edit box,
 * and the inverse listener writes user edits back into the same field. Slots 0 to 3 passed to
 * updateRegistration must keep matching the cases in onFieldChange and the flag bits 0x1 to 0x8.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.entities.MerchantInfo;
import com.lordavio.switzerland.ui.viewmodel.BranchListViewModel;
import com.jalnolio.library_common.binding.command.BindingCommand;
import com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter;
import com.jalnolio.library_common.utils.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityBranchListBindingImpl extends ActivityBranchListBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the bar and container ids to slots 6 and 7 of the array that mapBindings fills; the
        // constructor casts these slots to their view types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.branchBar, 6);
        sViewsWithIds.put(R.id.ll_container, 7);
    }
    @NonNull
    private final LinearLayout rootLayout;
    // Writes the edited search text back into viewModel.getSearchKeyField()
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the box's current text as a String each time it changes.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BranchListViewModel viewModel = mViewModel;
            // viewModel.getSearchKeyField()
            ObservableField<String> viewModelSearchKeyField = null;
            // viewModel.getSearchKeyField() != null
            boolean viewModelSearchKeyFieldJavaLangObjectNull = false;

            // With no view model, or with a null search field, the edit is dropped and nothing is
            // stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearchKeyField = viewModel.getSearchKeyField();

                viewModelSearchKeyFieldJavaLangObjectNull = (viewModelSearchKeyField) != (null);
                if (viewModelSearchKeyFieldJavaLangObjectNull) {

                    // Setting the field fires onChangeViewModelSearchKeyField, which sets bit 0x8,
                    // so the next bind writes the same text back; TextViewBindingAdapter.setText
                    // skips the write when the text is unchanged, which stops the loop.
                    viewModelSearchKeyField.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityBranchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: slot 0 is the root and slots 1 to 7 are the views passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBranchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching registrations 0 to 3 in
        // executeBindings; the casts must follow the superclass parameter order.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[3]
            , (SearchEditText) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[4]
            );
        // Clears the tags of the bound views and the root so they hold no leftover markers after
        // mapping.
        this.btSearch.setTag(null);
        this.etSearch.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvList.setTag(null);
        this.srlMerchant.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask tested in executeBindings, so a full invalidate
                // reruns every block, including the text watcher setup that runs on 0x20 alone.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so this returns true until the first bind
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the viewModel variable, the same id passed to notifyPropertyChanged; any other
        // id returns false to tell the caller nothing was set.
        if (5 == variableId) {
            setViewModel((BranchListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BranchListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in masks 0x31, 0x32, 0x34, 0x30 and 0x38, so a new view model
            // rereads and rebinds everything that depends on it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot n maps to flag 1 << n;
        // returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearchField((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((ObservableList<MerchantInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelStateField((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelSearchKeyField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSearchField(ObservableField<Boolean> ViewModelIsSearchField, int fieldId) {
        // A fieldId of 0 is reported when the whole value changes; any other id leaves the flags
        // alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<MerchantInfo> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateField(ObservableInt ViewModelStateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchKeyField(ObservableField<String> ViewModelSearchKeyField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and resetting them in one locked step means a change that arrives
            // during this bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> viewModelIsSearchField = null;
        BranchListViewModel viewModel = mViewModel;
        int viewModelIsSearchFieldViewVISIBLEViewVISIBLEGONE = 0;
        ObservableList viewModelObservableList = null;
        ItemBinding viewModelItemBinding = null;
        BindingRecyclerViewAdapter viewModelAdapter = null;
        ObservableInt viewModelStateField = null;
        int viewModelStateFieldGet = 0;
        String viewModelSearchKeyFieldGet = null;
        ObservableField<String> viewModelSearchKeyField = null;
        boolean viewModelIsSearchFieldGet = false;
        BindingCommand viewModelLoadMoreAction = null;
        BindingCommand viewModelSearchAction = null;
        BindingCommand viewModelRefreshAction = null;
        BindingCommand viewModelFinishAction = null;

        // 0x3f covers bits 0 to 5; if none is set, no reads or view updates happen.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the search flag (0x1), the view model (0x10) and invalidate all (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSearchField()
                        viewModelIsSearchField = viewModel.isSearchField();
                    }
                    // Re-points slot 0 at the current field; a null field drops any earlier
                    // listener, and a new field starts reporting changes as bit 0x1.
                    updateRegistration(0, viewModelIsSearchField);


                    // read viewModel.isSearchField().get()
                    viewModelIsSearchFieldGet = ViewDataBinding.safeUnbox(viewModelIsSearchField != null ? viewModelIsSearchField.get() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsSearchFieldGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.isSearchField().get() ? View.VISIBLE : View.GONE
                    viewModelIsSearchFieldViewVISIBLEViewVISIBLEGONE = ((viewModelIsSearchFieldGet) ? (View.VISIBLE) : (View.GONE));
            }


            // The item binding and adapter are read only here and are not observed, so replacing
            // them takes effect only when the view model is set again or everything is
            // invalidated.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getItemBinding()
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.getAdapter()
                        viewModelAdapter = viewModel.getAdapter();
                        // read viewModel.getObservableList()
                        viewModelObservableList = viewModel.getObservableList();
                    }
                    // Observing the list means any change to its contents sets bit 0x2 and re-runs
                    // the adapter call below.
                    updateRegistration(1, viewModelObservableList);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStateField()
                        viewModelStateField = viewModel.getStateField();
                    }
                    updateRegistration(2, viewModelStateField);


                    // With no state field, the state stays 0 and 0 is what reaches finishAction.
                    if (viewModelStateField != null) {
                        // read viewModel.getStateField().get()
                        viewModelStateFieldGet = viewModelStateField.get();
                    }
            }

            // 0x30 is only the view model and invalidate bits; the four commands are not observed,
            // so they are read again only when either of those bits is set.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoadMoreAction()
                        viewModelLoadMoreAction = viewModel.getLoadMoreAction();
                        // read viewModel.getSearchAction()
                        viewModelSearchAction = viewModel.getSearchAction();
                        // read viewModel.getRefreshAction()
                        viewModelRefreshAction = viewModel.getRefreshAction();
                        // read viewModel.getFinishAction()
                        viewModelFinishAction = viewModel.getFinishAction();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSearchKeyField()
                        viewModelSearchKeyField = viewModel.getSearchKeyField();
                    }
                    updateRegistration(3, viewModelSearchKeyField);


                    // A null field leaves the text null, and null is what is passed to setText.
                    if (viewModelSearchKeyField != null) {
                        // read viewModel.getSearchKeyField().get()
                        viewModelSearchKeyFieldGet = viewModelSearchKeyField.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Shows the search button only while isSearchField holds true.
            this.btSearch.setVisibility(viewModelIsSearchFieldViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            ViewAdapter.onClickCommand(this.btSearch, viewModelSearchAction, false);
            ViewAdapter.onClickCommand(this.ivBack, viewModelFinishAction, false);
            // Wires the refresh and load-more commands onto the refresh layout in one call.
            com.jalnolio.library_common.binding.viewadapter.SmartRefreshLayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.srlMerchant, viewModelRefreshAction, viewModelLoadMoreAction);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Runs on a search text change (0x8), a new view model or a full invalidate.
            TextViewBindingAdapter.setText(this.etSearch, viewModelSearchKeyFieldGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is a fixed field, so it is installed only on a full invalidate and not
            // each time the view model changes.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Passes the list, item binding and adapter together, so a change to any one of them
            // re-runs the whole adapter setup.
            BindingRecyclerViewAdapters.setAdapter(this.rvList, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Hands the current state value to the refresh layout whenever the state field, the
            // view model or everything changes.
            com.jalnolio.library_common.binding.viewadapter.SmartRefreshLayout.ViewAdapter.finishAction(this.srlMerchant, viewModelStateFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSearchField()
        flag 1 (0x2L): viewModel.getObservableList()
        flag 2 (0x4L): viewModel.getStateField()
        flag 3 (0x8L): viewModel.getSearchKeyField()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.isSearchField().get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isSearchField().get() ? View.VISIBLE : View.GONE
      flag mapping end*/
}
