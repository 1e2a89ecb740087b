/*
 * Keeps the report screen's submit button in step with the view model's isEnabledField observable
 * boolean. Three dirty bits drive executeBindings: 0x4 comes from invalidateAll, 0x2 from
 * setViewModel, and 0x1 from a change in the watched boolean reported through onFieldChange. On
 * any of these the pass re-reads the model, re-registers the listener on the current boolean in
 * slot 0, and pushes that boolean's value to the button. The button's common attributes are
 * applied only on the 0x4 pass.
 */
package com.lordavio.switzerland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordavio.switzerland.R;

public class ActivityRentFailedReportBindingImpl extends ActivityRentFailedReportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 through 7 are found by view id. Slot 0 (the root) and slot 1 (btSubmit) are not
        // listed.
        sViewsWithIds.put(R.id.headbar, 2);
        sViewsWithIds.put(R.id.tv_notify, 3);
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.edt_content, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.rcy_pic, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRentFailedReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 through 7: the highest id-mapped slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRentFailedReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0, which updateRegistration uses for isEnabledField.
        super(bindingComponent, root, 1
            , (com.jalnolio.library_common.widget.ChangeButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (com.jalnolio.library_common.widget.Headbar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.btSubmit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x4 alone. Because executeBindings tests the 0x7 mask,
                // this still forces a re-read of the view model.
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
        // 5 is the variable id of viewModel
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.RentFailedRpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.RentFailedRpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Uses OR so that any pending 0x1 or 0x4 bit survives alongside the new-model bit.
            mDirtyFlags |= 0x2L;
        }
        // Reports the bindable property to listeners; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEnabledField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabledField(androidx.databinding.ObservableBoolean ViewModelIsEnabled, int fieldId) {
        // Handles only field id 0: it sets bit 0x1 and returns true so the base class schedules a
        // rebind. Any other field id sets nothing.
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
        // Copies and clears the flags atomically, so a change that lands mid-pass leaves new bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsEnabled = null;
        com.lordavio.switzerland.ui.viewmodel.RentFailedRpViewModel viewModel = mViewModel;
        boolean viewModelIsEnabledGet = false;

        // Any of the three bits forces a fresh read, so the button never keeps a value from a
        // replaced model or an outdated boolean.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the boolean stays null, and the enabled value stays at its
                // default of false.
                if (viewModel != null) {
                    // read viewModel.isEnabledField()
                    viewModelIsEnabled = viewModel.isEnabledField();
                }
                // Points slot 0 at the current boolean, dropping the listener on the previous
                // model's boolean; passing null just unregisters it.
                updateRegistration(0, viewModelIsEnabled);


                if (viewModelIsEnabled != null) {
                    // read viewModel.isEnabledField().get()
                    viewModelIsEnabledGet = viewModelIsEnabled.get();
                }
        }
        // Attributes are applied only when 0x4 is set, which the constructor's invalidateAll
        // guarantees once.
        if ((dirtyFlags & 0x4L) != 0) {
                    com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnAttributes(this.btSubmit, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                    // For example, a model whose isEnabledField holds true enables the button.
                    // Setting a null model then sets 0x2, and this call passes false.
                    com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnEnable(this.btSubmit, viewModelIsEnabledGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
