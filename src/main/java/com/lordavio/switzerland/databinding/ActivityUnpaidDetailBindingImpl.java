/*
 * Concrete binding for the unpaid-detail layout: it locates the layout's views, keeps an
 * ObservableBoolean from the view model under observation, and passes that value to
 * commonBtnEnable for btPay. Changes arrive through setViewModel, invalidateAll or the
 * observable's callback into onFieldChange. Each one sets a bit in mDirtyFlags under the instance
 * lock and leads to a rebind request. executeBindings later takes and clears those bits and
 * re-applies only the bindings that depend on them, as the closing flag-mapping comment lists.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;

public class ActivityUnpaidDetailBindingImpl extends ActivityUnpaidDetailBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve through includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 2 (rlPage, btConfirm, btPay)
        // are absent because mapBindings finds those views by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.headbar, 4);
        sViewsWithIds.put(R.id.tv_due, 5);
        sViewsWithIds.put(R.id.ll_amount, 6);
        sViewsWithIds.put(R.id.tv_CHF, 7);
        sViewsWithIds.put(R.id.tv_amount, 8);
        sViewsWithIds.put(R.id.iv_detail, 9);
        sViewsWithIds.put(R.id.rl_details, 10);
        sViewsWithIds.put(R.id.rl_problem, 11);
        sViewsWithIds.put(R.id.tv_title_message, 12);
        sViewsWithIds.put(R.id.tv_content, 13);
        sViewsWithIds.put(R.id.nsv, 14);
        sViewsWithIds.put(R.id.rl_details_sub, 15);
        sViewsWithIds.put(R.id.iv_top, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.tv_content_sub, 18);
        sViewsWithIds.put(R.id.iv_interval, 19);
        sViewsWithIds.put(R.id.tv_perks, 20);
        sViewsWithIds.put(R.id.ll_perk, 21);
        sViewsWithIds.put(R.id.tv_perks_one, 22);
        sViewsWithIds.put(R.id.rv_list, 23);
        sViewsWithIds.put(R.id.rl_pay, 24);
        sViewsWithIds.put(R.id.tv_title_payment, 25);
        sViewsWithIds.put(R.id.rv_pay, 26);
    }
    /**
     * The -1 start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityUnpaidDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the bindings array size, one slot for each index 0 to 26 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Index example: bindings[4] is the view with R.id.headbar per the table above and becomes
     * headbar, while bindings[0] is the root RelativeLayout passed as rlPage.
     */
    private ActivityUnpaidDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.jalnolio.library_common.widget.ChangeButton) bindings[1]
            , (com.jalnolio.library_common.widget.ChangeButton) bindings[2]
            , (com.jalnolio.library_common.widget.Headbar) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            );
        // These three views carried lookup tags; clearing them once the references are held frees
        // their tags.
        this.btConfirm.setTag(null);
        this.btPay.setTag(null);
        this.rlPage.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding on that view can return
        // it.
        setRootTag(root);
        // Marks everything dirty so the first pass applies the constant button settings as well as
        // the view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because bit 0x4 passes both the 0x4 and the 0x7
                // checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some binding still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the generated id of the "viewModel" variable
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.UnpaidDetailViewModel) variable);
        }
        else {
            // Ids other than the viewModel variable's are not part of this layout and are reported
            // as unset.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.UnpaidDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already waiting, so a model swap before the next pass does not lose an
            // earlier invalidateAll.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners on this binding that viewModel changed, before the rebind is
        // queued.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, made in executeBindings for isBtnEnableField;
        // other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBtnEnableField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBtnEnableField(androidx.databinding.ObservableBoolean ViewModelIsBtnEnableField, int fieldId) {
        // Field id 0 is the whole-value notice an ObservableBoolean sends from set; returning true
        // makes the base class request a rebind.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsBtnEnableField = null;
        boolean viewModelIsBtnEnable = false;
        com.lordavio.switzerland.ui.viewmodel.UnpaidDetailViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isBtnEnableField()
                    viewModelIsBtnEnableField = viewModel.isBtnEnableField();
                }
                // Points slot 0 at the current observable; with null, any listener on a previous
                // model's field is dropped.
                updateRegistration(0, viewModelIsBtnEnableField);


                // With no model or no field the value stays false. Example: setViewModel(null)
                // sets 0x2, 0x2 & 0x7 is non-zero, so btPay is handed false below.
                if (viewModelIsBtnEnableField != null) {
                    viewModelIsBtnEnable = viewModelIsBtnEnableField.get();
                }
        }
        // Only a full invalidation reaches this block; its arguments are constants, so a new model
        // or a field toggle does not repeat these calls.
        if ((dirtyFlags & 0x4L) != 0) {

            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnAttributes(this.btConfirm, true);
            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnEnable(this.btConfirm, true);
            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnAttributes(this.btPay, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for every dirty bit, so a field toggle (0x1) updates btPay without touching
            // btConfirm.
            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnEnable(this.btPay, viewModelIsBtnEnable);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isBtnEnableField()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
