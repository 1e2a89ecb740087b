/*
 * Binds the login layout to a LoginViewModel. The phone EditText shows viewModel.phoneObserField
 * and writes edits back to it, and the model's changeTextAction is attached as a text-changed
 * command. Changes are recorded as dirty bits under the object's lock and a rebind is requested;
 * executeBindings later reads and clears the bits and updates only what they mark. Replacing the
 * model, a field change and the first bind each take their own path through those bits.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.LoginViewModel;
import com.jalnolio.library_common.binding.command.BindingCommand;
import com.jalnolio.library_common.binding.viewadapter.edittext.ViewAdapter;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 (the root) and slot 1 (etPhone) are found by their tags, so the ids start at 2.
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots of the bindings array that mapBindings fills; the constructor
        // reads slots 2 to 6 from here.
        sViewsWithIds.put(R.id.tv_countryCode, 2);
        sViewsWithIds.put(R.id.bt_next, 3);
        sViewsWithIds.put(R.id.cb_agreement, 4);
        sViewsWithIds.put(R.id.bt_facebook, 5);
        sViewsWithIds.put(R.id.bt_google, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Two-way path: each text change in etPhone is written into viewModel.phoneObserField. Nothing
     * is written when the model or the field is null.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getPhoneObserField() != null) {
                viewModel.getPhoneObserField().set(callbackArg_0);
            }
        }
    };
    /**
     * Bit 0x1 means phoneObserField changed, 0x2 means the model was replaced, and 0x4 means a
     * full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root, etPhone and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: phoneObserField, tracked as local field 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (Button) bindings[3]
            , (CheckBox) bindings[4]
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the binding tags once the views have been found.
        this.etPhone.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills the views and installs the
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because a full rebind covers every other bit.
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
        // 5: viewModel variable id
        if (5 == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps other pending bits; the rebind later reads the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is phoneObserField; only fieldId 0 (the whole value replaced) counts.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so changes that arrive during binding
            // set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        String viewModelPhoneObserFieldGet = null;
        LoginViewModel viewModel = mViewModel;
        BindingCommand<String> viewModelChangeTextAction = null;
        ObservableField<String> viewModelPhoneObserField = null;

        // Any bit refreshes the text. For example, after setViewModel only 0x2 is set, so the
        // text, selection and command update while the watcher stays.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelChangeTextAction = viewModel.getChangeTextAction();
                viewModelPhoneObserField = viewModel.getPhoneObserField();
            }
            // Moves the observer to the current field, or drops it when the field is null.
            updateRegistration(0, viewModelPhoneObserField);
            if (viewModelPhoneObserField != null) {
                viewModelPhoneObserFieldGet = viewModelPhoneObserField.get();
            }
            // setText skips views whose text is unchanged, which ends the loop with the inverse
            // listener above.
            TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneObserFieldGet);
            ViewAdapter.setSelection(this.etPhone, viewModelPhoneObserFieldGet);
        }
        // The command depends only on the model, so a field change alone (0x1) skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.addTextChangedListener(this.etPhone, viewModelChangeTextAction);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only on a full rebind: the inverse listener reads mViewModel when it is
            // called, so a new model needs no new watcher.
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
    }
}
