/*
 * Keeps the card-pay screen's pay button in step with the view model's isBtnEnableField
 * ObservableBoolean. A dirty-flag word records what changed: bit 0x1 for the observable, 0x2 for a
 * new view model and 0x4 for a full invalidation. setViewModel and field-change callbacks set bits
 * and request a rebind. executeBindings then takes and clears the bits under the lock and applies
 * only the adapters those bits call for. Listener registration on the observable is refreshed on
 * every such pass.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;

public class ActivityCardPayBindingImpl extends ActivityCardPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root LinearLayout and slot 1
        // is the pay button; those two are found by their binding tags, not by id, which is why
        // only slots 2 to 6 are listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.card_input, 3);
        sViewsWithIds.put(R.id.iv_add_camera, 4);
        sViewsWithIds.put(R.id.cb_default, 5);
        sViewsWithIds.put(R.id.cb_wallet, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCardPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: root, btPay, and the five id-mapped views 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCardPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one listener slot, slot 0, for isBtnEnableField.
        super(bindingComponent, root, 1
            , (com.jalnolio.library_common.widget.ChangeButton) bindings[1]
            , (com.stripe.android.view.CardInputWidget) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to find views during mapBindings, now that those views are held in
        // fields.
        this.btPay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind sees every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only the full-invalidation bit. That
                // bit is the one bit that also reapplies commonBtnAttributes.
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
        boolean variableSet = true;
        // Accepts only variable id 5, the same id setViewModel announces. Any other id returns
        // false and leaves the binding untouched.
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.UnpaidDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.UnpaidDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as changed. Bit 0x2 falls inside the 0x7 mask, so the next pass
            // re-reads isBtnEnableField from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isBtnEnableField registration made in executeBindings. Any
                // other id is not tracked.
                return onChangeViewModelIsBtnEnableField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBtnEnableField(androidx.databinding.ObservableBoolean ViewModelIsBtnEnableField, int fieldId) {
        // Only field id 0, which stands for a whole-object change, marks the binding dirty; other
        // property ids return false and cause no rebind.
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
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsBtnEnableField = null;
        com.lordavio.switzerland.ui.viewmodel.UnpaidDetailViewModel viewModel = mViewModel;
        boolean viewModelIsBtnEnableFieldGet = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, the observable stays null and the button is disabled,
                // because the value below defaults to false.
                if (viewModel != null) {
                    // read viewModel.isBtnEnableField
                    viewModelIsBtnEnableField = viewModel.isBtnEnableField();
                }
                // Moves listener slot 0 onto the current observable, or clears it when null. A
                // later set() on that ObservableBoolean then reaches onFieldChange.
                updateRegistration(0, viewModelIsBtnEnableField);


                if (viewModelIsBtnEnableField != null) {
                    // read viewModel.isBtnEnableField.get()
                    viewModelIsBtnEnableFieldGet = viewModelIsBtnEnableField.get();
                }
        }
        // Only a full invalidation reapplies the button attributes. For example, setViewModel
        // alone leaves flags at 0x2, which skips this block but still passes the 0x7 check below.
        if ((dirtyFlags & 0x4L) != 0) {

            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnAttributes(this.btPay, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Called on any of bits 0x1, 0x2 or 0x4, so every model swap or observable change
            // resets the button's enabled state.
            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnEnable(this.btPay, viewModelIsBtnEnableFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isBtnEnableField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
