/*
 * Concrete binding for the phone-binding layout: it keeps the phone input and the view model's
 * phoneInputField in two-way sync and wires the model's changeTextAction command to the input.
 * Three dirty bits drive executeBindings: 0x1 when the observed field's value changes, 0x2 when a
 * new view model is set, and 0x4 on a full invalidate. Model-to-view changes travel from the field
 * change through onFieldChange, a dirty bit and a rebind to setText. View-to-model changes travel
 * from the text watcher through the inverse listener to ObservableField.set. The text watcher is
 * installed only on a full invalidate, and the field observer is re-registered on each pass that
 * reads the model, so it follows model replacement.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.FragBindPhoneModel;

public class FragmentBindPhoneBindingImpl extends FragmentBindPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 12 come from ids. Slot 1, the phone input, is found by its binding tag, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.tv_skip, 2);
        sViewsWithIds.put(R.id.bind_tv_title, 3);
        sViewsWithIds.put(R.id.bind_tv_Notify, 4);
        sViewsWithIds.put(R.id.bind_ll_input, 5);
        sViewsWithIds.put(R.id.tv_countryCode, 6);
        sViewsWithIds.put(R.id.bt_next, 7);
        sViewsWithIds.put(R.id.bind_rl_agree, 8);
        sViewsWithIds.put(R.id.cb_agreement, 9);
        sViewsWithIds.put(R.id.tv_agreement, 10);
        sViewsWithIds.put(R.id.tv_term_use, 11);
        sViewsWithIds.put(R.id.tv_Private_Policy, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the input's text changes and copies the text into the view model. Nothing is
        // written when the model or its field is null, so text typed before setViewModel is not
        // stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneInputField.get()
            //         is viewModel.phoneInputField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPhone);
            // localize variables for thread safety
            // viewModel.phoneInputField != null
            boolean viewModelPhoneInputFieldJavaLangObjectNull = false;
            // viewModel.phoneInputField
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneInputField = null;
            // viewModel
            FragBindPhoneModel viewModel = mViewModel;



            // Checks each link of viewModel.phoneInputField in turn, reusing one flag for both
            // null tests.
            viewModelPhoneInputFieldJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPhoneInputFieldJavaLangObjectNull) {


                viewModelPhoneInputField = viewModel.getPhoneInputField();

                viewModelPhoneInputFieldJavaLangObjectNull = (viewModelPhoneInputField) != (null);
                if (viewModelPhoneInputFieldJavaLangObjectNull) {

                    // Setting the field notifies the observer registered in executeBindings, which
                    // sets bit 0x1 and schedules a rebind that writes the same text back to the
                    // input.
                    viewModelPhoneInputField.set((java.lang.String)((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Bits are 0x1 for the phone field value, 0x2 for the view model reference and 0x4 for a full
     * invalidate. The mask is all ones until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, the tagged phone input and eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observer slot used for phoneInputField.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[9]
            , (com.jalnolio.library_common.utils.SearchEditText) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        this.edtPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which still passes the 0x7 and 0x6 tests, so one pass refreshes
                // the text and the change command and installs the text watcher.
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
            // Only variable id 5 maps to this layout's view model; any other id returns false.
            if (5 == variableId) {
                setViewModel((com.lordavio.switzerland.ui.viewmodel.FragBindPhoneModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable FragBindPhoneModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marking 0x2 makes the next pass re-read phoneInputField and changeTextAction from
            // the new model. notifyPropertyChanged then tells property listeners, and
            // requestRebind schedules the pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the phoneInputField registered through updateRegistration; any other id
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneInputField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneInputField(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneInputField, int fieldId) {
        // Only fieldId 0 marks the value dirty. Returning true tells the base class to schedule a
        // rebind.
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
        // Copying and zeroing the mask under the lock lets changes made during the view updates
        // land in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneInputFieldGet = null;
        com.jalnolio.library_common.binding.command.BindingCommand viewModelChangeTextAction = null;
        com.lordavio.switzerland.ui.viewmodel.FragBindPhoneModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneInputField = null;

        // Example: a field value change leaves only 0x1. Because 0x1 & 0x7 is nonzero, the field
        // is re-read and the text set, but 0x1 & 0x6 and 0x1 & 0x4 are zero, so the command and
        // the watcher stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.phoneInputField
                    viewModelPhoneInputField = viewModel.getPhoneInputField();
                }
                // Registers observer slot 0 on the field just read, replacing whatever field was
                // observed before, so a swapped model's field is tracked.
                updateRegistration(0, viewModelPhoneInputField);


                if (viewModelPhoneInputField != null) {
                    // read viewModel.phoneInputField.get()
                    viewModelPhoneInputFieldGet = viewModelPhoneInputField.get();
                }
            // The command is read only when the model was set or everything was invalidated, since
            // a field value change cannot replace it.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.changeTextAction
                        viewModelChangeTextAction = viewModel.getChangeTextAction();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhone, viewModelPhoneInputFieldGet);
            // Passes the same string to the common library's selection adapter right after the
            // text is set.
            com.jalnolio.library_common.binding.viewadapter.edittext.ViewAdapter.setSelection(this.edtPhone, viewModelPhoneInputFieldGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only on 0x2 or 0x4, so the command is not attached again on passes driven by
            // field value changes.
            com.jalnolio.library_common.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.edtPhone, viewModelChangeTextAction);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installs the watcher that feeds the inverse listener. The 0x4 guard means this runs
            // on the constructor's invalidate and on later full invalidates, but not on model
            // swaps or value changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneandroidTextAttrChanged);
        }
    }
}
