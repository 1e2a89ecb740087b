/*
 * Two-way binding for the add screen. executeBindings pushes the view model's relationField,
 * phoneObserField and enableBtField into the two text inputs and the add button. Two
 * InverseBindingListeners copy text typed into edtRelation and etPhone back into those fields. The
 * three observables are registered under local ids 0 (relation), 1 (enable) and 2 (phone). When
 * one fires, onFieldChange sets its matching dirty bit, so the next pass refreshes only the views
 * that depend on it. Bit 0x8 marks a newly set view model and bit 0x10 a full refresh.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter;

public class ActivityFamilyAddBindingImpl extends ActivityFamilyAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids listed fill slots 4 to 9. Slots 0 to 3 (root, etPhone, edtRelation, btAdd) are
        // read from bindings in the constructor without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headbar, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.ll_phoneInput, 6);
        sViewsWithIds.put(R.id.tv_countryCode, 7);
        sViewsWithIds.put(R.id.iv_bg, 8);
        sViewsWithIds.put(R.id.tv_notify, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtRelationandroidTextAttrChanged = new InverseBindingListener() {
        // Called through the text watcher that executeBindings installs on edtRelation. It copies
        // the current text into viewModel.relationField. If either the view model or the field is
        // null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.relationField.get()
            //         is viewModel.relationField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtRelation);
            // localize variables for thread safety
            // viewModel.relationField
            androidx.databinding.ObservableField<java.lang.String> viewModelRelationField = null;
            // viewModel
            com.lordavio.switzerland.ui.viewmodel.FamilyAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Checks the local copy of mViewModel rather than the field. A null check followed by
            // a second read could see a different value.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRelationField = viewModel.getRelationField();
                // viewModel.relationField != null
                boolean viewModelRelationFieldJavaLangObjectNull = false;

                viewModelRelationFieldJavaLangObjectNull = (viewModelRelationField) != (null);
                if (viewModelRelationFieldJavaLangObjectNull) {




                    // set notifies the field's callbacks. Because the field was registered under
                    // id 0, that reaches onChangeViewModelRelationField and marks bit 0x1.
                    viewModelRelationField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Same flow for etPhone: text typed into the phone box goes to viewModel.phoneObserField.
        // Nothing is stored when the view model or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneObserField.get()
            //         is viewModel.phoneObserField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel
            com.lordavio.switzerland.ui.viewmodel.FamilyAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneObserField
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneObserField = null;
            // viewModel.phoneObserField != null
            boolean viewModelPhoneObserFieldJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneObserField = viewModel.getPhoneObserField();

                viewModelPhoneObserFieldJavaLangObjectNull = (viewModelPhoneObserField) != (null);
                if (viewModelPhoneObserFieldJavaLangObjectNull) {




                    // This write notifies the id-2 registration, which sets bit 0x4 and schedules
                    // the phone text and selection update.
                    viewModelPhoneObserField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    public ActivityFamilyAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable ids, 0 to 2, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.jalnolio.library_common.widget.ChangeButton) bindings[3]
            , (com.jalnolio.library_common.utils.SearchEditText) bindings[2]
            , (com.jalnolio.library_common.utils.SearchEditText) bindings[1]
            , (com.jalnolio.library_common.widget.Headbar) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            );
        this.btAdd.setTag(null);
        this.edtRelation.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 so the first pass installs the watchers and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x19, 0x18, 0x1a, 0x1c), so a
                // full invalidation refreshes every view.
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
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.FamilyAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.FamilyAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is also in every mask, so swapping the view model rereads all three fields
            // and both text actions. It does not reinstall the text watchers; they read mViewModel
            // each time they run.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of variable id 5 before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration; unknown ids return false so no
        // rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRelationField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnableBtField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneObserField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRelationField(androidx.databinding.ObservableField<java.lang.String> ViewModelRelationField, int fieldId) {
        // Only fieldId 0 marks the field dirty; the binding treats that id as a change to the
        // whole value. Any other id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableBtField(androidx.databinding.ObservableBoolean ViewModelEnableBtField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 feeds only the 0x1a group, which is the enable state of the add
                    // button.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneObserField(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneObserField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 feeds only the 0x1c group, which sets the phone text and selection.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock. Notifications that arrive during the pass set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRelationFieldGet = null;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.String> viewModelChangeTextAction = null;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.String> viewModelRelationTextAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRelationField = null;
        com.lordavio.switzerland.ui.viewmodel.FamilyAddViewModel viewModel = mViewModel;
        boolean viewModelEnableBtFieldGet = false;
        androidx.databinding.ObservableBoolean viewModelEnableBtField = null;
        java.lang.String viewModelPhoneObserFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneObserField = null;

        // 0x1f is the union of all five bits. With none set, no view-model value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is relation change (0x1), new view model (0x8) or full refresh (0x10). For
            // example, a phone edit sets only 0x4, and 0x4 & 0x19 = 0, so the relation text is
            // left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.relationField
                        viewModelRelationField = viewModel.getRelationField();
                    }
                    // Points registration 0 at the current field. Passing null drops the old
                    // registration, so a field that has been replaced stops notifying this
                    // binding.
                    updateRegistration(0, viewModelRelationField);


                    if (viewModelRelationField != null) {
                        // read viewModel.relationField.get()
                        viewModelRelationFieldGet = viewModelRelationField.get();
                    }
            }
            // The two text actions are not observable. They are reread only when the view model
            // changes or on a full refresh (0x18).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.changeTextAction
                        viewModelChangeTextAction = viewModel.getChangeTextAction();
                        // read viewModel.relationTextAction
                        viewModelRelationTextAction = viewModel.getRelationTextAction();
                    }
            }
            // 0x1a is enable change (0x2), new view model or full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableBtField
                        viewModelEnableBtField = viewModel.getEnableBtField();
                    }
                    updateRegistration(1, viewModelEnableBtField);


                    // If the field is null, the default false is used and the button is disabled.
                    if (viewModelEnableBtField != null) {
                        // read viewModel.enableBtField.get()
                        viewModelEnableBtFieldGet = viewModelEnableBtField.get();
                    }
            }
            // 0x1c is phone change (0x4), new view model or full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneObserField
                        viewModelPhoneObserField = viewModel.getPhoneObserField();
                    }
                    updateRegistration(2, viewModelPhoneObserField);


                    if (viewModelPhoneObserField != null) {
                        // read viewModel.phoneObserField.get()
                        viewModelPhoneObserFieldGet = viewModelPhoneObserField.get();
                    }
            }
        }
        // The watchers are attached only on a full refresh (bit 0x10). They stay in place across
        // view-model swaps because they look up mViewModel each time they fire.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewAdapter.commonBtnAttributes(this.btAdd, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtRelation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtRelationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewAdapter.commonBtnEnable(this.btAdd, viewModelEnableBtFieldGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null view model or field passes null text to the relation input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtRelation, viewModelRelationFieldGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Hands relationTextAction and changeTextAction to the library_common edittext
            // adapter. Both are null when there is no view model.
            com.jalnolio.library_common.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.edtRelation, viewModelRelationTextAction);
            com.jalnolio.library_common.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.etPhone, viewModelChangeTextAction);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneObserFieldGet);
            // The same phone string goes to library_common setSelection after the text is set on
            // etPhone.
            com.jalnolio.library_common.binding.viewadapter.edittext.ViewAdapter.setSelection(this.etPhone, viewModelPhoneObserFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
