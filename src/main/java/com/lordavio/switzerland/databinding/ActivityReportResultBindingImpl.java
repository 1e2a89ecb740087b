/*
 * Concrete binding for activity_report_result. It wires the views into the parent's fields and
 * styles btDone once. It watches no observables, because the constructor passes 0, and
 * onFieldChange always returns false. Only the initial invalidateAll sets a dirty bit, so
 * executeBindings does its work on the first pass and after later invalidateAll calls, and setting
 * the view model changes no view.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;

public class ActivityReportResultBindingImpl extends ActivityReportResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids result_top, result_tx and notify_tx take slots 2 to 4. Slot 0 is the root and
        // slot 1 is btDone.
        sViewsWithIds.put(R.id.result_top, 2);
        sViewsWithIds.put(R.id.result_tx, 3);
        sViewsWithIds.put(R.id.notify_tx, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1L marks every bit pending until the constructor's invalidateAll sets the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityReportResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 5 slots, indexed 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityReportResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalnolio.library_common.widget.ChangeButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find btDone and the root.
        this.btDone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // 5 is the only variable id accepted, and any other id returns false.
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.ReportResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.ReportResultViewModel ViewModel) {
        // Only stores the value. No dirty bit is set and no rebind is requested, because no
        // binding in executeBindings reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    // 0x2 is set only by invalidateAll. When it is set, btDone gets the common attributes and is
    // always enabled with a true value.
    if ((dirtyFlags & 0x2L) != 0) {

        com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnAttributes(this.btDone, true);
        com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnEnable(this.btDone, true);
    }
    }
}
