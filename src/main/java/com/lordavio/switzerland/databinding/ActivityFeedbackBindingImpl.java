/*
 * Keeps the feedback screen's views in step with a FeedBackViewModel by tracking dirty bits.
 * setViewModel, or a change to the view model's enabled flag, sets bits in mDirtyFlags and asks
 * for a rebind. executeBindings then copies and clears those bits under the lock, and updates only
 * the views whose inputs changed. Bit 0x1 tracks the enabled flag, 0x2 tracks the view model
 * reference, and 0x4 means a full refresh that also applies the one-time button attributes.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views listed here are reached by id only and fill slots 4 to 9 of the bindings array;
        // slots 0 to 3 hold the views that receive bound values.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headbar, 4);
        sViewsWithIds.put(R.id.radio_issue, 5);
        sViewsWithIds.put(R.id.radio_suggestion, 6);
        sViewsWithIds.put(R.id.radio_other, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
        sViewsWithIds.put(R.id.rcy_pic, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 must cover the highest slot read by the private constructor, which
        // is index 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding can watch; only slot 0, the enabled
        // flag, is ever registered.
        super(bindingComponent, root, 1
            , (com.jalnolio.library_common.widget.ChangeButton) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RadioGroup) bindings[1]
            , (com.jalnolio.library_common.widget.Headbar) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // The bound views' tags are reset to null once mapBindings has located them.
        this.btSubmit.setTag(null);
        this.edtContent.setTag(null);
        this.feedbackGroup.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass must set every view, so the constructor forces a full invalidation before
        // any view model exists.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone passes every mask tested in
                // executeBindings (0x7, 0x6 and 0x4), so older bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested but executeBindings has not yet consumed
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable this layout accepts; returning false for other ids lets
        // callers tell the variable is not part of this layout.
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.FeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.FeedBackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 passes masks 0x7 and 0x6, so the enabled flag and both commands are reread, but
            // not mask 0x4, so the button attributes are not reapplied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and only slot 0 is used here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEnabledField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabledField(androidx.databinding.ObservableBoolean ViewModelIsEnabledField, int fieldId) {
        // An ObservableBoolean reports a set with field id 0; any other id returns false and
        // schedules nothing.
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
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits for
        // the next rebind instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsEnabledFieldGet = false;
        androidx.databinding.ObservableBoolean viewModelIsEnabledField = null;
        com.lordavio.switzerland.ui.viewmodel.FeedBackViewModel viewModel = mViewModel;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.String> viewModelTextChangeActionCommand = null;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Integer> viewModelRadioChangeActionCommand = null;

        // Example: after only isEnabledField.set(true) the flags are 0x1, so this block and the
        // enable update run, while the 0x6 and 0x4 blocks are skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isEnabledField
                    viewModelIsEnabledField = viewModel.isEnabledField();
                }
                // Registering slot 0 on every pass moves the listener to the current view model's
                // flag; with a null view model, null is registered.
                updateRegistration(0, viewModelIsEnabledField);


                if (viewModelIsEnabledField != null) {
                    // read viewModel.isEnabledField.get()
                    viewModelIsEnabledFieldGet = viewModelIsEnabledField.get();
                }
        }
        // The commands are reread only when the view model reference changes or on a full refresh,
        // never on a flag change alone.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textChangeAction
                    viewModelTextChangeActionCommand = viewModel.getTextChangeAction();
                    // read viewModel.radioChangeAction
                    viewModelRadioChangeActionCommand = viewModel.getRadioChangeAction();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh, so these attributes are applied once per invalidateAll.
            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnAttributes(this.btSubmit, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model or a null flag this passes false, which leaves the submit
            // button disabled.
            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnEnable(this.btSubmit, viewModelIsEnabledFieldGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both listeners are attached whenever the view model changes, and they receive null
            // commands if the view model is null.
            com.jalnolio.library_common.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.edtContent, (com.jalnolio.library_common.binding.command.BindingCommand<java.lang.String>)viewModelTextChangeActionCommand);
            com.jalnolio.library_common.binding.viewadapter.radiogroup.ViewAdapter.onCheckedChangedCommand(this.feedbackGroup, (com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Integer>)viewModelRadioChangeActionCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
