/*
 * Binds the country screen's back icon to the view model's finish command and leaves the other
 * views to code using the fields. Bit 0x1 of the dirty flags marks a new view model and 0x2 a full
 * invalidation. setViewModel sets its bit and requests a rebind. executeBindings takes the bits
 * under the lock and re-reads the command when either bit is set.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;

public class ActivityCountryBindingImpl extends ActivityCountryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 (the root RelativeLayout) and slot 1 (the back icon) are found by binding tags;
        // only slots 2 to 6 are reached by view id.
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.bt_search, 3);
        sViewsWithIds.put(R.id.code_rcv_list, 4);
        sViewsWithIds.put(R.id.tv_no_data, 5);
        sViewsWithIds.put(R.id.code_wsb_letter, 6);
    }

    public ActivityCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root, the back icon and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, and onFieldChange below
        // never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.jalnolio.library_common.widget.WaveSideBar) bindings[6]
            , (com.jalnolio.library_common.utils.SearchEditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the lookup tags on the tag-found views, llContent being the root, once their
        // fields hold them.
        this.ivBack.setTag(null);
        this.llContent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-invalidation bit and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 5 is accepted, matching the id setViewModel announces; others return
        // false.
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.CountryCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.CountryCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask, so assigning a model, even null, rebinds the
            // click command.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Taking and zeroing the flags inside the lock lets a concurrent setViewModel set
            // fresh bits for a further pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordavio.switzerland.ui.viewmodel.CountryCodeViewModel viewModel = mViewModel;
        com.jalnolio.library_common.binding.command.BindingCommand<Object> viewModelFinishAction = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the command stays null, and that null is handed to
                // onClickCommand.
                if (viewModel != null) {
                    // read viewModel.finishAction
                    viewModelFinishAction = viewModel.getFinishAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Reapplied on either dirty bit, so a new view model or a full invalidation swaps the
            // back icon's click command.
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelFinishAction, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
