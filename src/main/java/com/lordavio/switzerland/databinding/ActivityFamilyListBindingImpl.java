/*
 * Binds the family-list layout to a FamilyListViewModel. A lookup table sends layout ids into a
 * six-slot view array, the constructor takes the views out of that array, and executeBindings
 * pushes view-model state into the add button. Changes are recorded in the shared mDirtyFlags
 * bitmask under the object's lock: 0x1 for the observed isMainMember boolean, 0x2 for the view
 * model and 0x4 for a full refresh. invalidateAll, setViewModel and onChangeViewModelIsMainMember
 * set these bits, and requestRebind schedules executeBindings, which takes the mask and clears it.
 * The only observed field is isMainMember, registered in local slot 0, so toggling it re-runs the
 * visibility step.
 */
package com.lordavio.switzerland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordavio.switzerland.R;

public class ActivityFamilyListBindingImpl extends ActivityFamilyListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 2 to 5 are looked up by id. Slot 0 (the root layout) and slot 1 (the add button)
        // are not in this table; the constructor takes them from the array and clears their tags.
        sViewsWithIds.put(R.id.headbar, 2);
        sViewsWithIds.put(R.id.ll_container, 3);
        sViewsWithIds.put(R.id.rv_data, 4);
        sViewsWithIds.put(R.id.tx_add, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFamilyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the array mapBindings fills: slots 0 to 5, matching the highest
        // index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityFamilyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that updateRegistration(0,
        // ...) uses for isMainMember.
        super(bindingComponent, root, 1
                , (com.jalnolio.library_common.widget.ChangeButton) bindings[1]
                , (com.jalnolio.library_common.widget.Headbar) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.btAdd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit, so the first executeBindings also applies the
        // one-time button setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, dropping any pending 0x1 or 0x2 bits, because 0x4
            // alone already passes both mask tests in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.FamilyListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.FamilyListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks the view-model bit and announces the bindable property. The rebind then
            // re-reads isMainMember from the new instance, or from nothing when it is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the isMainMember observable registered in executeBindings; returning
                // true asks the base class for a rebind.
                return onChangeViewModelIsMainMember((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsMainMember(androidx.databinding.ObservableBoolean ViewModelIsMainMember, int fieldId) {
        // Only field id 0 raises the isMainMember bit; any other id reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsMainMember = null;
        com.lordavio.switzerland.ui.viewmodel.FamilyListViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsMainMember = false;
        int viewModelIsMainMemberViewINVISIBLEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isMainMember
                    viewModelIsMainMember = viewModel.isMainMember();
                }
                // Registering again on each pass keeps the listener on the observable of the
                // current view model, including when that is null.
                updateRegistration(0, viewModelIsMainMember);


                // A null view model or null observable leaves the default false, so the button
                // ends up INVISIBLE.
                if (viewModelIsMainMember != null) {
                    // read viewModel.isMainMember.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsMainMember = viewModelIsMainMember.get();
                }
            // Bits 0x10 and 0x8 record which branch of the ternary was taken; nothing later in
            // this method reads them.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsMainMember) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidxDatabindingViewDataBindingSafeUnboxViewModelIsMainMember ? View.VISIBLE : View.INVISIBLE
                viewModelIsMainMemberViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsMainMember) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isMainMember true gives VISIBLE, while false or missing gives INVISIBLE,
            // which keeps the button's space in the layout.
            this.btAdd.setVisibility(viewModelIsMainMemberViewINVISIBLEViewVISIBLE);
        }
        // Only a full refresh (0x4, from construction or invalidateAll) applies the add button's
        // common attributes and enabled state, both with true.
        if ((dirtyFlags & 0x4L) != 0) {

            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnAttributes(this.btAdd, true);
            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnEnable(this.btAdd, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMainMember
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
