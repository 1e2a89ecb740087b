/*
 * Keeps the phone number field of the login layout in two-way sync with the view model's
 * phoneObserField and attaches the model's change-text command to it. Setters and field listeners
 * only set bits in mDirtyFlags and request a rebind, and executeBindings later clears those bits
 * under the lock and reapplies only the bindings they select. Bit 0x1 marks a phoneObserField
 * change, 0x2 a new view model and 0x4 a full refresh, so the text watcher carrying the inverse
 * listener is installed only on full refreshes, while typing flows back through
 * etPhoneandroidTextAttrChanged into the field.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.FragLoginModel;
import com.jalnolio.library_common.binding.command.BindingCommand;
import com.jalnolio.library_common.binding.viewadapter.edittext.ViewAdapter;
import com.jalnolio.library_common.utils.SearchEditText;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root
        // LinearLayout and slot 1 the phone field, which are found by binding tag rather than
        // through this map, so the map covers slots 2 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_tv_title, 2);
        sViewsWithIds.put(R.id.login_ll_input, 3);
        sViewsWithIds.put(R.id.tv_countryCode, 4);
        sViewsWithIds.put(R.id.bt_next, 5);
        sViewsWithIds.put(R.id.login_rl_agree, 6);
        sViewsWithIds.put(R.id.cb_agreement, 7);
        sViewsWithIds.put(R.id.tv_agreement, 8);
        sViewsWithIds.put(R.id.tv_term_use, 9);
        sViewsWithIds.put(R.id.tv_Private_Policy, 10);
        sViewsWithIds.put(R.id.tv_or, 11);
        sViewsWithIds.put(R.id.ll_platform, 12);
        sViewsWithIds.put(R.id.bt_facebook, 13);
        sViewsWithIds.put(R.id.bt_google, 14);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Inverse half of the two-way text binding: copies the field's current text into
     * phoneObserField, and drops the text without error when either the view model or that field
     * is null.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneObserField.get()
            //         is viewModel.phoneObserField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            FragLoginModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneObserField
            ObservableField<String> viewModelPhoneObserField = null;
            // viewModel.phoneObserField != null
            boolean viewModelPhoneObserFieldJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneObserField = viewModel.getPhoneObserField();

                viewModelPhoneObserFieldJavaLangObjectNull = (viewModelPhoneObserField) != (null);
                if (viewModelPhoneObserFieldJavaLangObjectNull) {

                    viewModelPhoneObserField.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so a rebind counts as pending even before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the number of slots, 0 through 14, matching the highest index placed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds))
        ;
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable local fields, which is the phoneObserField that
        // executeBindings registers under id 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (Button) bindings[5]
            , (CheckBox) bindings[7]
            , (SearchEditText) bindings[1]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        // Clearing the tags removes the markers these views carried for mapping, so they are not
        // treated as tagged bindings again.
        this.etPhone.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x4 falls inside both the 0x7 and 0x6 masks,
                // so the next pass rebinds everything and also reinstalls the text watcher.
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
        // 5 is the viewModel variable id; any other id returns false so callers can tell the
        // variable is not part of this layout, while a value of another type fails the cast.
        boolean variableSet = true;
        // 5: viewModel variable id
        if (5 == variableId) {
            setViewModel((FragLoginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FragLoginModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read both the change-text command and phoneObserField
            // from the new model and move the field listener onto the new field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is whichever ObservableField the last updateRegistration(0, ...)
                // attached; returning true asks ViewDataBinding to schedule a rebind.
                return onChangeViewModelPhoneObserField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneObserField(ObservableField<String> ViewModelPhoneObserField, int fieldId
    ) {
        // 0: change of the whole field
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
        // Copying and zeroing the flags in one locked step lets a change that arrives mid-pass set
        // fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPhoneObserFieldGet = null;
        FragLoginModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.changeTextAction
        BindingCommand viewModelChangeTextAction = null;
        // viewModel.phoneObserField
        ObservableField<String> viewModelPhoneObserField = null;

        // Example: after only phoneObserField.set(...) dirtyFlags is 0x1, so this block re-reads
        // the text, the nested 0x6 block is skipped, and below neither the change-text command nor
        // the text watcher is touched.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.changeTextAction
                    viewModelChangeTextAction = viewModel.getChangeTextAction();
                }
            }

                // read viewModel.phoneObserField
                viewModelPhoneObserField = null;
                if (viewModelJavaLangObjectNull) {

                    viewModelPhoneObserField = viewModel.getPhoneObserField();
                }
                // Moves the listener for local field 0 to the current field, dropping the old one
                // when the model or its field changed or became null.
                updateRegistration(0, viewModelPhoneObserField);

                if (viewModelPhoneObserField != null) {
                    // read viewModel.phoneObserField.get()
                    viewModelPhoneObserFieldGet = viewModelPhoneObserField.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or field yields null text; the selection is then set from the same
            // string, after the text has been replaced.
            TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneObserFieldGet);
            ViewAdapter.setSelection(this.etPhone, viewModelPhoneObserFieldGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.addTextChangedListener(this.etPhone, viewModelChangeTextAction);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // With all three ordinary callbacks null, the watcher only forwards edits to the
            // inverse listener, which writes them back into the model.
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
    }
}
