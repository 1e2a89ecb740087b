/*
 * Binds the order-select layout and wires two click areas to commands from the view model. The
 * mask uses bit 0x1 for a view-model change and bit 0x2 for a full refresh. setViewModel and
 * invalidateAll set these bits and schedule a rebind. executeBindings takes the mask, reads the
 * form and scan actions from the current model, and attaches them to rlForm and rlScan.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.jalnolio.library_common.binding.command.BindingCommand;

@SuppressWarnings("unchecked")
public class ActivityReportOrderSelectBindingImpl extends ActivityReportOrderSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives id-found views their slots: hb_select 3, order_top 4, order_notify 5, order_tx 6,
        // tv_form 7, tv_scan 8. Slots 0, 1 and 2 hold the root, rlForm and rlScan.
        sViewsWithIds.put(R.id.hb_select, 3);
        sViewsWithIds.put(R.id.order_top, 4);
        sViewsWithIds.put(R.id.order_notify, 5);
        sViewsWithIds.put(R.id.order_tx, 6);
        sViewsWithIds.put(R.id.tv_form, 7);
        sViewsWithIds.put(R.id.tv_scan, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityReportOrderSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 through 8, which matches the highest index, 8, in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityReportOrderSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalnolio.library_common.widget.Headbar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // rlForm and rlScan have their tags cleared along with the root because they are the views
        // the bindings update.
        this.rlForm.setTag(null);
        this.rlScan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-refresh bit alone and then schedules the bind.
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
        // Accepts only variable id 5 and returns false for any other id without changing state.
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.ReportOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.ReportOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1 so the next executeBindings re-reads the actions.
            // notifyPropertyChanged(5) informs observers of this binding, and requestRebind
            // schedules the update.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so both actions come from the same model even if
        // setViewModel runs again during the update.
        com.lordavio.switzerland.ui.viewmodel.ReportOrderViewModel viewModel = mViewModel;
        BindingCommand<Object> viewModelFormAction = null;
        BindingCommand<Object> viewModelScanAction = null;

        // The 0x3 mask accepts either bit. For example, after construction (0x2) and a
        // setViewModel call (0x1), the mask is 0x3, and 0x3 & 0x3 is nonzero, so the actions are
        // read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, both commands stay null and are still handed to the adapter
                // in the next step.
                if (viewModel != null) {
                    // read viewModel.getFormAction()
                    viewModelFormAction = viewModel.getFormAction();
                    // read viewModel.getScanAction()
                    viewModelScanAction = viewModel.getScanAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same null-or-command values reach both layouts together, with the constant false
            // as the third argument.
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlForm, viewModelFormAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlScan, viewModelScanAction, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
