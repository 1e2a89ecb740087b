/*
 * Wires the QR scan screen's back icon and input hint to click commands taken from the view model.
 * Mapping fills an 8-slot array: slots 1 and 2 by binding tag, and slots 3 to 7 by id.
 * setViewModel and invalidateAll each set one bit in mDirtyFlags. Whenever either bit is set,
 * executeBindings reads both commands and attaches them. No observables are registered, so the
 * commands are reread only when the view model is replaced or the binding is invalidated.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.QrScanViewModel;

public class ActivityQrScanBindingImpl extends ActivityQrScanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scan_Container, 3);
        sViewsWithIds.put(R.id.scan_surface, 4);
        sViewsWithIds.put(R.id.scan_crop, 5);
        sViewsWithIds.put(R.id.ll_title, 6);
        sViewsWithIds.put(R.id.cb_light, 7);
    }

    /**
     * Bits: 0x1 means the view model was replaced and 0x2 a full invalidation. The value stays all
     * ones until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQrScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the highest slot in sViewsWithIds, which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityQrScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.CheckBox) bindings[7]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[3]
                , (com.jalnolio.qr.view.ViewfinderView) bindings[5]
                , (android.view.SurfaceView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tags on the three views that were located by tag during mapping.
        this.back.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInputNotify.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Id 5 is the only variable accepted. The cast fails at runtime if an object of another
        // type is passed for it.
        if (5 == variableId) {
            setViewModel((QrScanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable QrScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // ORing keeps a pending 0x2, so a full invalidation is not lost when the model is set
            // before binding runs.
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
        synchronized (this) {
            // Read and cleared under the lock, so a setViewModel call on another thread sets its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalnolio.library_common.binding.command.BindingCommand viewModelInputAction = null;
        com.jalnolio.library_common.binding.command.BindingCommand viewModelFinishAction = null;
        QrScanViewModel viewModel = mViewModel;

        // Both blocks test 0x3, so either bit rereads and reattaches the commands. For example,
        // setViewModel(null) gives 0x1; the null check skips the reads, and both views receive
        // null commands.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.inputAction
                    viewModelInputAction = viewModel.getInputAction();
                    // read viewModel.finishAction
                    viewModelFinishAction = viewModel.getFinishAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The back icon gets the finish command, and the hint text gets the input command.
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.back, viewModelFinishAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvInputNotify, viewModelInputAction, false);
        }
    }
}
