/*
 * Binds a CardListViewModel to the card list screen: the back icon runs the model's finish command
 * and the right-hand text runs its add-card command. Nothing in the model is observed, so there
 * are only two flags: 0x1 when the model is set and 0x2 for a full invalidate. Either flag makes
 * executeBindings reread both commands and reattach both click handlers, and onFieldChange always
 * returns false.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.CardListViewModel;
import com.jalnolio.library_common.binding.command.BindingCommand;
import com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter;

public class ActivityCardListBindingImpl extends ActivityCardListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 hold views with ids but no bound values, so the superclass can expose them.
        sViewsWithIds.put(R.id.rl_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_container, 5);
        sViewsWithIds.put(R.id.rv_card, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityCardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root, slots 1 and 2 are the two clickable views, and slots 3
        // to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because the commands are read directly and not watched.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears the tags of the two bound views and the root so they hold no leftover markers
        // after mapping.
        this.ivBack.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still satisfies the 0x3 mask, so a full invalidate rebinds both
                // handlers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until the first bind, because mDirtyFlags starts with all bits set.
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
        // Id 5 is the viewModel variable; any other id returns false.
        if (5 == variableId) {
            setViewModel((CardListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-reset under the lock, so a model set during the bind triggers another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelAddCardAction = null;
        CardListViewModel viewModel = mViewModel;
        BindingCommand viewModelFinishAction = null;

        // Replacing the commands on the model has no effect until the model is set again or
        // everything is invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAddCardAction()
                        viewModelAddCardAction = viewModel.getAddCardAction();
                        // read viewModel.getFinishAction()
                        viewModelFinishAction = viewModel.getFinishAction();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no model both commands are null, and null is what is passed to onClickCommand
            // for both views.
            ViewAdapter.onClickCommand(this.ivBack, viewModelFinishAction, false);
            ViewAdapter.onClickCommand(this.tvRight, viewModelAddCardAction, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
      flag mapping end*/
}
