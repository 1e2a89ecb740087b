/*
 * Concrete binding for the wallet layout: it locates the views, attaches click commands from a
 * WalletViewModel to ivBack, llCards, llDeposit, tvRight and tvWithdrawal, and drives the
 * clickability of llCards from an ObservableBoolean on the model. setViewModel, invalidateAll and
 * changes of that observable each set a bit in mDirtyFlags under the instance lock and lead to a
 * rebind request. executeBindings later takes and clears the bits, re-reads the click commands
 * only when the model changed or everything is invalid, and re-reads the boolean on any bit.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;

public class ActivityWalletBindingImpl extends ActivityWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 18 are found by id; slots 0 to 5 (llRoot, ivBack, tvRight, tvWithdrawal,
        // llCards, llDeposit) are absent and mapBindings finds them by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tx_balance, 8);
        sViewsWithIds.put(R.id.tv_CHF, 9);
        sViewsWithIds.put(R.id.tv_balance, 10);
        sViewsWithIds.put(R.id.icon_cards, 11);
        sViewsWithIds.put(R.id.tx_cards, 12);
        sViewsWithIds.put(R.id.tv_cardsNum, 13);
        sViewsWithIds.put(R.id.icon_deposit, 14);
        sViewsWithIds.put(R.id.tx_deposit, 15);
        sViewsWithIds.put(R.id.tv_depositValue, 16);
        sViewsWithIds.put(R.id.iv_note, 17);
        sViewsWithIds.put(R.id.tv_note, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    /**
     * The -1 start is overwritten with 0x4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the bindings array size, covering indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index example: bindings[11] holds the view with R.id.icon_cards and becomes iconCards,
        // while the tag-located bindings[1] becomes ivBack.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        // The six tag-located views have their lookup tags cleared once their references are held.
        this.ivBack.setTag(null);
        this.llCards.setTag(null);
        this.llDeposit.setTag(null);
        // The root layout is bindings[0]; it is kept only in this class because the base class has
        // no field for it.
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvRight.setTag(null);
        this.tvWithdrawal.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding on that view can return
        // it.
        setRootTag(root);
        // Starts with the invalidate-all bit so the first pass binds both the click commands and
        // the clickable state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 on its own is enough, since it falls within both the 0x6 and 0x7 masks
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a pass is still owed.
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
            setViewModel((com.lordavio.switzerland.ui.viewmodel.WalletViewModel) variable);
        }
        else {
            // Any id other than the viewModel variable's is reported as not belonging to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.WalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so bits already waiting, such as a pending invalidateAll, survive until the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners on this binding of the new viewModel before queuing the
        // rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, made in executeBindings for isEnabledField;
        // other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEnabledField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabledField(androidx.databinding.ObservableBoolean ViewModelIsEnabledField, int fieldId) {
        // Field id 0 is the whole-value notice an ObservableBoolean sends from set; true tells the
        // base class to request a rebind.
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
            // Snapshot and clear under the lock so a change arriving mid-pass sets new bits for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsEnabledField = null;
        com.lordavio.switzerland.ui.viewmodel.WalletViewModel viewModel = mViewModel;
        com.jalnolio.library_common.binding.command.BindingCommand<Object> viewModelWithdrawalAction = null;
        com.jalnolio.library_common.binding.command.BindingCommand<Object> viewModelCardsAction = null;
        com.jalnolio.library_common.binding.command.BindingCommand<Object> viewModelFinishAction = null;
        com.jalnolio.library_common.binding.command.BindingCommand<Object> viewModelDepositAction = null;
        com.jalnolio.library_common.binding.command.BindingCommand<Object> viewModelRecordsAction = null;
        boolean viewModelIsEnabled = false;

        // Every bit leads here, so a new model, an invalidation or a field toggle each re-fetch
        // the observable and its value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isEnabledField()
                    viewModelIsEnabledField = viewModel.isEnabledField();
                }
                // Slot 0 now watches the current field; passing null drops the listener on a
                // previous model's field.
                updateRegistration(0, viewModelIsEnabledField);


                // A missing model or field leaves the value false, so llCards ends up
                // non-clickable.
                if (viewModelIsEnabledField != null) {
                    viewModelIsEnabled = viewModelIsEnabledField.get();
                }
        }
        // The 0x6 mask skips the command reads when only bit 0x1 is set; the commands are fetched
        // again only after a new model or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    viewModelRecordsAction = viewModel.getRecordsAction();
                    viewModelCardsAction = viewModel.getCardsAction();
                    viewModelWithdrawalAction = viewModel.getWithdrawalAction();
                    viewModelDepositAction = viewModel.getDepositAction();
                    viewModelFinishAction = viewModel.getFinishAction();
                }
        }
        // Same mask as the reads above, so handlers are attached only when the commands were just
        // read; with a null model each view receives a null command.
        if ((dirtyFlags & 0x6L) != 0) {

            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelFinishAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llCards, viewModelCardsAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llDeposit, viewModelDepositAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRight, viewModelRecordsAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvWithdrawal, viewModelWithdrawalAction, false);
        }
        // Example: the model's isEnabledField flips and flags 0x1; 0x1 & 0x6 is 0 so the click
        // handlers are left alone, while 0x1 & 0x7 is non-zero so llCards is updated here.
        if ((dirtyFlags & 0x7L) != 0) {
            // applied after the click handlers so the click setup does not override it
            this.llCards.setClickable(viewModelIsEnabled);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isEnabledField()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
