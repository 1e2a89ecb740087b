/*
 * Keeps the QR input screen's button and serial-number field in step with the view model in both
 * directions. Two observables from the view model are registered as local fields 0 and 1. Their
 * changes, a view-model swap and invalidateAll each set a distinct bit in mDirtyFlags.
 * executeBindings reads and clears those bits under the lock and reapplies only the bindings the
 * set bits cover. Typing in the edit text flows back through the inverse listener into the view
 * model's string field.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordavio.switzerland.R;

public class ActivityQrInputBindingImpl extends ActivityQrInputBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 and 4 hold views found by id only. Slots 1 and 2 hold the edit text and the
        // button, which are located by their binding tags, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headbar, 3);
        sViewsWithIds.put(R.id.input_iv_device, 4);
    }

    /**
     * Bits: 0x1 means the enable flag changed, 0x2 the serial text changed, 0x4 the view model was
     * replaced, and 0x8 a full invalidation. The value stays all ones until the constructor's
     * invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityQrInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityQrInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots. It matches the two registration ids, 0 and 1,
        // that executeBindings uses.
        super(bindingComponent, root, 2
                , (com.jalnolio.library_common.widget.Headbar) bindings[3]
                , (com.jalnolio.library_common.widget.ChangeButton) bindings[2]
                , (com.jalnolio.library_common.utils.SearchEditText) bindings[1]
                , (android.widget.ImageView) bindings[4]
        );
        // Clears the tags that were used to locate these two views during mapping.
        this.inputBtRent.setTag(null);
        this.inputEdtSno.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone matches every mask in executeBindings (0xf, 0xd, 0xe, 0xc and 0x8). A full
            // invalidation therefore reapplies every binding and also installs the watcher and
            // button attributes that run only on that bit.
            mDirtyFlags = 0x8L;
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
            setViewModel((com.lordavio.switzerland.ui.viewmodel.QrInputViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.QrInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // ORs in 0x4 so that any pending field-change bits survive until the next
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that the view-model property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the slot numbers passed to updateRegistration: 0 is the enable flag
        // and 1 is the serial text field. Any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelEnableObFiled((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSnoObField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelEnableObFiled(androidx.databinding.ObservableBoolean ViewModelEnableObFiled, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true tells the base class to request a
        // rebind; returning false leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSnoObField(androidx.databinding.ObservableField<java.lang.String> ViewModelSnoObField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags in one locked step. A change that arrives during
            // binding then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEnableObFiledGet = false;
        com.jalnolio.library_common.binding.command.BindingCommand viewModelTextChangeAction = null;
        androidx.databinding.ObservableBoolean viewModelEnableObFiled = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSnoObField = null;
        java.lang.String viewModelSnoObFieldGet = null;
        com.lordavio.switzerland.ui.viewmodel.QrInputViewModel viewModel = mViewModel;

        // Example: only the serial field fires, so dirtyFlags is 0x2. 0x2 & 0xe is nonzero, so the
        // text is reread and set. 0x2 & 0xd and 0x2 & 0xc are both zero, so the button state and
        // the text-change command stay untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTextChangeAction
                    viewModelTextChangeAction = viewModel.getTextChangeAction();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEnableObFiled
                    viewModelEnableObFiled = viewModel.getEnableObFiled();
                }
                // Runs even when the view model is null, so registration slot 0 always follows the
                // current observable. With null, the slot holds no observable, and commonBtnEnable
                // receives the default false.
                updateRegistration(0, viewModelEnableObFiled);
                if (viewModelEnableObFiled != null) {
                    // read viewModel.enableObFiled.get()
                    viewModelEnableObFiledGet = viewModelEnableObFiled.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSnoObField
                    viewModelSnoObField = viewModel.getSnoObField();
                }
                // Works like slot 0, but for the serial text. A null view model or a null field
                // leaves the text null when it is set.
                updateRegistration(1, viewModelSnoObField);
                if (viewModelSnoObField != null) {
                    // read viewModel.snoObField.get()
                    viewModelSnoObFieldGet = viewModelSnoObField.get();
                }
            }
        }
        // Only a full invalidation reaches this block, so the button attributes and the inverse
        // text watcher are applied then and not on every field change.
        if ((dirtyFlags & 0x8L) != 0) {
            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnAttributes(this.inputBtRent, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdtSno,
                (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                inputEdtSnoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnEnable(this.inputBtRent, viewModelEnableObFiledGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdtSno, viewModelSnoObFieldGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Uses the 0xc mask, so the text-change command is rebound only when the view model is
            // replaced or on a full invalidation.
            com.jalnolio.library_common.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.inputEdtSno, viewModelTextChangeAction);
        }
    }

    /**
     * Runs when the edit text's content changes and copies the text into the view model's serial
     * field. When that set changes the stored value, the change comes back through onFieldChange
     * slot 1 as a 0x2 rebind. As an instance field initializer, it exists before the constructor
     * body requests the first binding.
     */
    private androidx.databinding.InverseBindingListener inputEdtSnoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.snoObField.get()
            //         is viewModel.snoObField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdtSno);
            com.lordavio.switzerland.ui.viewmodel.QrInputViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.snoObField != null
            boolean viewModelSnoObFieldJavaLangObjectNull = false;
            // viewModel.snoObField
            androidx.databinding.ObservableField<java.lang.String> viewModelSnoObField = null;

            // Both null checks are needed: the view model may be unset, and its field may be null.
            // In either case the typed text is dropped without being written anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSnoObField = viewModel.getSnoObField();

                viewModelSnoObFieldJavaLangObjectNull = (viewModelSnoObField) != (null);
                if (viewModelSnoObFieldJavaLangObjectNull) {
                    viewModelSnoObField.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
}
