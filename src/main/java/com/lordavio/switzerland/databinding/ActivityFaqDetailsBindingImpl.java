/*
 * Binds the FAQ details layout to a FaqDetailsViewModel. Its only dynamic binding is the click
 * command on the feedback text, read from the view model's goFeedbackAction. The dirty bitmask
 * uses 0x1 for a new view model and 0x2 for a full refresh, and either bit makes executeBindings
 * fetch the command again and reattach it. No fields are observed, so the command is refreshed
 * only through setViewModel or invalidateAll.
 */
package com.lordavio.switzerland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordavio.switzerland.R;

public class ActivityFaqDetailsBindingImpl extends ActivityFaqDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 2 to 6 are looked up by id. Slot 0 (the root RelativeLayout) and slot 1
        // (tvFeedback) come from the array, and the constructor clears their tags.
        sViewsWithIds.put(R.id.headbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.ll_feedback, 5);
        sViewsWithIds.put(R.id.tv_service, 6);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFaqDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slots 0 to 6, the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityFaqDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: headbar from 2,
        // llFeedback from 5, tvContent from 4, tvFeedback from 1, tvService from 6, tvTitle from
        // 3.
        super(bindingComponent, root, 0
                , (com.jalnolio.library_common.widget.Headbar) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFeedback.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning only 0x2 still passes the 0x3 test, so the click binding runs on the first
            // pass.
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
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.FaqDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.FaqDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Example: with mDirtyFlags at 0, setting a view model makes it 0x1, which passes the
            // 0x3 test, so the click command is read again on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordavio.switzerland.ui.viewmodel.FaqDetailsViewModel viewModel = mViewModel;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Void> goFeedbackAction = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves goFeedbackAction null, and that null is still handed to
                // onClickCommand.
                if (viewModel != null) {
                    // read viewModel.goFeedbackAction
                    goFeedbackAction = viewModel.getGoFeedbackAction();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // goFeedbackAction is not observable, so swapping the command inside the same view
            // model has no effect until setViewModel or invalidateAll runs.
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFeedback, goFeedbackAction, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
