/*
 * Wires the login OTP layout to a LoginOtpViewModel: the back arrow gets the model's finish
 * command and the code input gets its input and complete commands. Setting the model or
 * invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and reapplies all three commands. No observable fields are
 * watched, so the commands are read again only when the model is replaced or everything is
 * invalidated.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.LoginOtpViewModel;
import com.jalnolio.library_common.binding.command.BindingCommand;
import com.jalnolio.library_common.binding.viewadapter.VerificationCodeInputView.ViewAdapter;
import com.jalnolio.library_common.utils.vciv.VerificationCodeInputView;

public class ActivityLoginOtpBindingImpl extends ActivityLoginOtpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 (the root), 1 (the back arrow) and 2 (verificationCode) are found by their
        // tags, so the views with ids take slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.bt_sendOTP, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    /**
     * Starts with every bit set, so the object counts as pending until the constructor's
     * invalidateAll narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a five-slot array, using sViewsWithIds to place
        // the views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (TextView) bindings[3]
            , (VerificationCodeInputView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag used to find this view, leaving the tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.verificationCode.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies the commands, which are null if no
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and 0x1 means the model was replaced.
                mDirtyFlags = 0x2L;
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
            setViewModel((LoginOtpViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable LoginOtpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any full-rebind bit already pending; for example 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits together under the lock means a flag set during the
            // pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginOtpViewModel viewModel = mViewModel;
        // These stay null when the model is null and are passed on to the adapters as null.
        BindingCommand viewModelFinishAction = null;
        BindingCommand viewModelInputAction = null;
        BindingCommand<String> viewModelCompleteAction = null;

        // 0x3 covers both a new model and a full rebind; with neither bit set, nothing is
        // reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelFinishAction = viewModel.getFinishAction();
                viewModelInputAction = viewModel.getInputAction();
                viewModelCompleteAction = viewModel.getCompleteAction();
            }
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelFinishAction, false);
            ViewAdapter.addTextChangedListener(this.verificationCode, viewModelInputAction, viewModelCompleteAction);
        }
    }
}
