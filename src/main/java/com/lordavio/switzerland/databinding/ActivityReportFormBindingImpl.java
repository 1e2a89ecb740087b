/*
 * Binds the report-form screen to a ReportOrderFormViewModel. The search field edtInput is bound
 * both ways: inputObField is pushed into it, and a text watcher installed on the first full pass
 * writes typed text back through an inverse listener. The submit button's enabled state follows
 * enableObFiled, and edtInput also receives the model's text-change command. As with the
 * fault-report binding, changes only set bits in mDirtyFlags. executeBindings consumes those bits
 * under the instance lock and updates only the views whose masks are hit.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordavio.switzerland.R;

public class ActivityReportFormBindingImpl extends ActivityReportFormBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 3 to 8. Slot 0 (root), slot 1 (edtInput) and slot 2 (btSubmit)
        // come from the layout tags.
        sViewsWithIds.put(R.id.headbar, 3);
        sViewsWithIds.put(R.id.tv_notify, 4);
        sViewsWithIds.put(R.id.cl_content, 5);
        sViewsWithIds.put(R.id.edt_content, 6);
        sViewsWithIds.put(R.id.tv_count, 7);
        sViewsWithIds.put(R.id.rcy_pic, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The text watcher calls this on each edit. It reads the current text and stores it in
        // inputObField; if the model or the field is null, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputObField.get()
            //         is viewModel.inputObField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtInput);
            // localize variables for thread safety
            com.lordavio.switzerland.ui.viewmodel.ReportOrderFormViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputObField
            androidx.databinding.ObservableField<java.lang.String> viewModelInputObField = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Setting the field can notify its registered callback. That sets bit 0x2, so the
                // next pass calls setText on edtInput with the value now held by the model.
                viewModelInputObField = viewModel.getInputObField();
                if (viewModelInputObField != null) {
                    viewModelInputObField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityReportFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 9 slots, indexed 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityReportFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 covers local field ids 0 (enableObFiled) and 1 (inputObField).
        super(bindingComponent, root, 2
            , (com.jalnolio.library_common.widget.ChangeButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (com.jalnolio.library_common.utils.SearchEditText) bindings[1]
            , (com.jalnolio.library_common.widget.Headbar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.btSubmit.setTag(null);
        this.edtInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask (0xc, 0xd, 0xe). It alone gates the button attributes
                // and the installation of the text watcher.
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
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.ReportOrderFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.ReportOrderFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model sets 0x4, which rereads both fields and the command but does not
            // reinstall the watcher.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableObFiled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                // The object arrives as a raw observable and is cast unchecked to
                // ObservableField<String>.
                return onChangeViewModelInputObField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableObFiled(androidx.databinding.ObservableBoolean viewModelEnableObFiled, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id returns false. The handler below
        // follows the same rule with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputObField(androidx.databinding.ObservableField<java.lang.String> viewModelInputObField, int fieldId) {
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
        // Copying and zeroing the flags under the lock means a change arriving mid-pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInputObFieldGet = null;
        boolean viewModelEnableObFiledGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputObField = null;
        com.jalnolio.library_common.binding.command.BindingCommand viewModelTextChangeAction = null;
        com.lordavio.switzerland.ui.viewmodel.ReportOrderFormViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelEnableObFiled = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The command is not observable, so it is reread only for a new model or a full
            // invalidation; with a null model it stays null.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textChangeAction
                        viewModelTextChangeAction = viewModel.getTextChangeAction();
                    }
            }


            // For example, an enableObFiled change sets 0x1. Because 0x1 & 0xd is nonzero, the
            // field is reread and the button updated. Because 0x1 & 0xe is zero, the text is left
            // alone.
            if ((dirtyFlags & 0xdL) != 0) {


                    // read viewModel.enableObFiled
                    viewModelEnableObFiled = viewModel != null ? viewModel.getEnableObFiled() : null;
                    updateRegistration(0, viewModelEnableObFiled);


                    if (viewModelEnableObFiled != null) {
                        // read viewModel.enableObFiled.get()
                        viewModelEnableObFiledGet = viewModelEnableObFiled.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    // read viewModel.inputObField
                    viewModelInputObField = viewModel != null ? viewModel.getInputObField() : null;
                    updateRegistration(1, viewModelInputObField);


                    if (viewModelInputObField != null) {
                        // read viewModel.inputObField.get()
                        viewModelInputObFieldGet = viewModelInputObField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnAttributes(this.btSubmit, true);
            // The watcher is installed only on a full pass, so edtInput holds one watcher carrying
            // the inverse listener. The three other callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnEnable(this.btSubmit, viewModelEnableObFiledGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null model or null field pushes null text into edtInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtInput, viewModelInputObFieldGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // This runs for each new model; a null model passes a null command.
            com.jalnolio.library_common.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.edtInput, viewModelTextChangeAction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableObFiled
        flag 1 (0x2L): viewModel.inputObField
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
