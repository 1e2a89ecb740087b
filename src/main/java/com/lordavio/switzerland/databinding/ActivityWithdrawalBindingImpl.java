/*
 * Connects a WithdrawalViewModel to the withdrawal form both ways. Three inverse listeners copy
 * typed text from the amount, bank and holder fields into the view model's ObservableFields. Those
 * fields, plus an ObservableBoolean for the confirm button, are registered in four observable
 * slots. A change in any slot sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * snapshots the bits and pushes only the affected values back to the views. The command objects
 * are re-read and attached only when the view model itself changes or everything is invalidated.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;

public class ActivityWithdrawalBindingImpl extends ActivityWithdrawalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions get slots 6 to 13. Slot 0 is the root, and slots 1 to
        // 5 are the bank, holder and amount fields, the set-all text and the confirm button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headbar, 6);
        sViewsWithIds.put(R.id.tx_transfer_to, 7);
        sViewsWithIds.put(R.id.tx_holder, 8);
        sViewsWithIds.put(R.id.tx_amount, 9);
        sViewsWithIds.put(R.id.ll_amount, 10);
        sViewsWithIds.put(R.id.tx_chf, 11);
        sViewsWithIds.put(R.id.tx_available, 12);
        sViewsWithIds.put(R.id.tx_notify, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when edtAmount's text changes, once setTextWatcher has installed it in
        // executeBindings. It reads mViewModel at call time, so it follows whichever view model is
        // current.
        @Override
        public void onChange() {
            // Inverse of viewModel.getAmountObField().get()
            //         is viewModel.getAmountObField().set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAmount);
            // localize variables for thread safety
            // viewModel.getAmountObField()
            androidx.databinding.ObservableField<java.lang.String> viewModelAmountObField = null;
            // viewModel
            com.lordavio.switzerland.ui.viewmodel.WithdrawalViewModel viewModel = mViewModel;
            // viewModel.getAmountObField() != null
            boolean viewModelAmountObFieldJavaLangObjectNull = false;



            // With no view model, the typed text is dropped and nothing is stored.
            viewModelAmountObFieldJavaLangObjectNull = (((viewModel) != (null)));
            if (viewModelAmountObFieldJavaLangObjectNull) {


                viewModelAmountObField = viewModel.getAmountObField();

                // A view model whose getter returns null is also skipped, so the callback never
                // throws on a missing field.
                viewModelAmountObFieldJavaLangObjectNull = ((viewModelAmountObField) != (null));
                if (viewModelAmountObFieldJavaLangObjectNull) {




                    // Setting the field makes it notify slot 3, which sets 0x8 and reruns setText
                    // on edtAmount. The library's setText skips text equal to the current content,
                    // which keeps this from looping.
                    viewModelAmountObField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edtBankandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for edtBank into the input field, which is registered in slot 1.
        @Override
        public void onChange() {
            // Inverse of viewModel.getInputObField().get()
            //         is viewModel.getInputObField().set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtBank);
            // localize variables for thread safety
            // viewModel
            com.lordavio.switzerland.ui.viewmodel.WithdrawalViewModel viewModel = mViewModel;
            // viewModel.getInputObField() != null
            boolean viewModelInputObFieldJavaLangObjectNull = false;
            // viewModel.getInputObField()
            androidx.databinding.ObservableField<java.lang.String> viewModelInputObField = null;


            viewModelInputObFieldJavaLangObjectNull = (((viewModel) != (null)));
            if (viewModelInputObFieldJavaLangObjectNull) {


                viewModelInputObField = viewModel.getInputObField();

                viewModelInputObFieldJavaLangObjectNull = ((viewModelInputObField) != (null));
                if (viewModelInputObFieldJavaLangObjectNull) {




                    viewModelInputObField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edtHolderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for edtHolder into the holder field, which is registered in slot 0.
        @Override
        public void onChange() {
            // Inverse of viewModel.getHolderObField().get()
            //         is viewModel.getHolderObField().set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtHolder);
            // localize variables for thread safety
            // viewModel.getHolderObField()
            androidx.databinding.ObservableField<java.lang.String> viewModelHolderObField = null;
            // viewModel
            com.lordavio.switzerland.ui.viewmodel.WithdrawalViewModel viewModel = mViewModel;
            // viewModel.getHolderObField() != null
            boolean viewModelHolderObFieldJavaLangObjectNull = false;



            viewModelHolderObFieldJavaLangObjectNull = (((viewModel) != (null)));
            if (viewModelHolderObFieldJavaLangObjectNull) {


                viewModelHolderObField = viewModel.getHolderObField();

                viewModelHolderObFieldJavaLangObjectNull = ((viewModelHolderObField) != (null));
                if (viewModelHolderObFieldJavaLangObjectNull) {




                    viewModelHolderObField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, so indices 0 to 13 are the only valid ones in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots: holder (0), input (1), enable (2) and amount
        // (3).
        super(bindingComponent, root, 4
            , (com.jalnolio.library_common.widget.ChangeButton) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (com.jalnolio.library_common.utils.SearchEditText) bindings[1]
            , (com.jalnolio.library_common.utils.SearchEditText) bindings[2]
            , (com.jalnolio.library_common.widget.Headbar) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        // The bound views were located through their tags while mapping, so those tags are reset
        // to null.
        this.btConfirm.setTag(null);
        this.edtAmount.setTag(null);
        this.edtBank.setTag(null);
        this.edtHolder.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSetAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask, and it is the only bit that reaches the block
                // installing the text watchers and the confirm button attributes.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a pending bind, including the all-ones start value that the
            // constructor overwrites with 0x20.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the only variable id accepted; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.WithdrawalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.WithdrawalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 matches every mask except the 0x20-only block. A new view model therefore
            // re-reads all fields and commands, while the existing text watchers stay and pick it
            // up at call time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHolderObField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputObField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEnableObFiled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelAmountObField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHolderObField(androidx.databinding.ObservableField<java.lang.String> ViewModelHolderObField, int fieldId) {
        // Only field id 0 marks the slot dirty; the same rule holds for the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputObField(androidx.databinding.ObservableField<java.lang.String> ViewModelInputObField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableObFiled(androidx.databinding.ObservableBoolean ViewModelEnableObFiled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountObField(androidx.databinding.ObservableField<java.lang.String> ViewModelAmountObField, int fieldId) {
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
            // The snapshot and clear happen under the lock, so changes that arrive during binding
            // set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEnableObFiledGet = false;
        java.lang.String viewModelAmountObFieldGet = null;
        java.lang.String viewModelHolderObFieldGet = null;
        com.lordavio.switzerland.ui.viewmodel.WithdrawalViewModel viewModel = mViewModel;
        java.lang.String viewModelInputObFieldGet = null;
        com.jalnolio.library_common.binding.command.BindingCommand viewModelHolderChangeAction = null;
        androidx.databinding.ObservableBoolean viewModelEnableObFiled = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHolderObField = null;
        com.jalnolio.library_common.binding.command.BindingCommand viewModelSetAllClickAction = null;
        com.jalnolio.library_common.binding.command.BindingCommand viewModelTextChangeAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAmountObField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputObField = null;
        com.jalnolio.library_common.binding.command.BindingCommand viewModelAmountChangeAction = null;

        // 0x3f covers all six bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the full, view-model and holder bits. Example: a holder change sets 0x1, so
            // only this block and the edtHolder setText below run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHolderObField()
                        viewModelHolderObField = viewModel.getHolderObField();
                    }
                    // Moves the slot-0 listener to the current holder field, or clears it when
                    // there is none.
                    updateRegistration(0, viewModelHolderObField);


                    if (viewModelHolderObField != null) {
                        // read viewModel.getHolderObField().get()
                        viewModelHolderObFieldGet = viewModelHolderObField.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getInputObField()
                        viewModelInputObField = viewModel.getInputObField();
                    }
                    updateRegistration(1, viewModelInputObField);


                    if (viewModelInputObField != null) {
                        // read viewModel.getInputObField().get()
                        viewModelInputObFieldGet = viewModelInputObField.get();
                    }
            }
            // 0x34 adds the enable bit. A missing field leaves viewModelEnableObFiledGet false,
            // which disables the button.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEnableObFiled()
                        viewModelEnableObFiled = viewModel.getEnableObFiled();
                    }
                    updateRegistration(2, viewModelEnableObFiled);


                    if (viewModelEnableObFiled != null) {
                        // read viewModel.getEnableObFiled().get()
                        viewModelEnableObFiledGet = viewModelEnableObFiled.get();
                    }
            }
            // 0x38 adds the amount bit. A missing field leaves the text null before it is pushed
            // into edtAmount.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAmountObField()
                        viewModelAmountObField = viewModel.getAmountObField();
                    }
                    updateRegistration(3, viewModelAmountObField);


                    if (viewModelAmountObField != null) {
                        // read viewModel.getAmountObField().get()
                        viewModelAmountObFieldGet = viewModelAmountObField.get();
                    }
            }
            // The four commands have no registered observable, so they are read only on a new view
            // model or a full invalidate.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHolderChangeAction()
                        viewModelHolderChangeAction = viewModel.getHolderChangeAction();
                        // read viewModel.getSetAllClickAction()
                        viewModelSetAllClickAction = viewModel.getSetAllClickAction();
                        // read viewModel.getTextChangeAction()
                        viewModelTextChangeAction = viewModel.getTextChangeAction();
                        // read viewModel.getAmountChangeAction()
                        viewModelAmountChangeAction = viewModel.getAmountChangeAction();
                    }
            }
        }
        // Only a full invalidate reaches here. It sets the confirm button's common attributes and
        // hooks each inverse listener into its EditText.
        if ((dirtyFlags & 0x20L) != 0) {

            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnAttributes(this.btConfirm, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAmountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtBank, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtBankandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtHolder, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtHolderandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Enables or disables the confirm button from the enable field.
            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnEnable(this.btConfirm, viewModelEnableObFiledGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Writes the amount field's text into edtAmount. The watcher installed above then sees
            // the same text it already sent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAmount, viewModelAmountObFieldGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // These listeners are attached again each time the 0x30 bits fire.
            com.jalnolio.library_common.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.edtAmount, viewModelAmountChangeAction);
            com.jalnolio.library_common.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.edtBank, viewModelTextChangeAction);
            com.jalnolio.library_common.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.edtHolder, viewModelHolderChangeAction);
            // Routes clicks on the set-all text to the view model's command.
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSetAll, viewModelSetAllClickAction, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Writes the input field into edtBank whenever that field, the view model or
            // everything changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtBank, viewModelInputObFieldGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Writes the holder field into edtHolder under the same three triggers.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtHolder, viewModelHolderObFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.holderObField
        flag 1 (0x2L): viewModel.inputObField
        flag 2 (0x4L): viewModel.enableObFiled
        flag 3 (0x8L): viewModel.amountObField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
