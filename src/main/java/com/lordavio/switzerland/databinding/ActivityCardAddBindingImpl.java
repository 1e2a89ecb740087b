/*
 * Binds a CardAddViewModel to the card-add screen: the submit button's enabled state follows the
 * model's isEnabledField, and tapping the camera icon runs its scan-card command. isEnabledField
 * is the only observed value, in slot 0 and bit 0x1; setting the view model sets bit 0x2, and a
 * full invalidate sets 0x4. executeBindings takes and clears these bits under the lock, then
 * updates only the parts whose masks match, and it applies the fixed button attributes on a full
 * invalidate alone.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.CardAddViewModel;
import com.jalnolio.library_common.binding.command.BindingCommand;
import com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter;
import com.jalnolio.library_common.widget.ChangeButton;
import com.jalnolio.library_common.widget.Headbar;
import com.stripe.android.view.CardInputWidget;

public class ActivityCardAddBindingImpl extends ActivityCardAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 7 hold views that have ids but no bound values; they are mapped so the
        // superclass can expose them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headbar, 3);
        sViewsWithIds.put(R.id.tv_notify, 4);
        sViewsWithIds.put(R.id.card_input, 5);
        sViewsWithIds.put(R.id.cb_set_default, 6);
        sViewsWithIds.put(R.id.tx_set_default, 7);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityCardAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the root, slots 1 and 2 are the bound icon and button, and slots
        // 3 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCardAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for isEnabledField.
        super(bindingComponent, root, 1
            , (ChangeButton) bindings[2]
            , (CardInputWidget) bindings[5]
            , (CheckBox) bindings[6]
            , (Headbar) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        // Clears the tags of the bound views and the root so they hold no leftover markers after
        // mapping.
        this.btSubmit.setTag(null);
        this.ivAddCamera.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask tested in executeBindings (0x7, 0x6, 0x4), so every block
                // runs after a full invalidate.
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
        boolean variableSet = true;
        // Id 5 is the viewModel variable; other ids return false.
        if (5 == variableId) {
            setViewModel((CardAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in masks 0x7 and 0x6, so a new model rereads both the enabled field
            // and the scan command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot returns false and nothing rebinds.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEnabledField((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabledField(ObservableBoolean ViewModelIsEnabledField, int fieldId) {
        // Only a whole-value change, reported as fieldId 0, marks bit 0x1.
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
            // Snapshot-and-reset under the lock, so changes made during the bind schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsEnabledFieldGet = false;
        BindingCommand viewModelScanCardAction = null;
        CardAddViewModel viewModel = mViewModel;
        ObservableBoolean viewModelIsEnabledField = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnabledField()
                        viewModelIsEnabledField = viewModel.isEnabledField();
                    }
                    // Moves the slot 0 listener onto the current field, or drops it when the field
                    // is null.
                    updateRegistration(0, viewModelIsEnabledField);


                    // A missing model or field leaves this false, so the submit button is set
                    // disabled.
                    if (viewModelIsEnabledField != null) {
                        // read viewModel.isEnabledField().get()
                        viewModelIsEnabledFieldGet = viewModelIsEnabledField.get();
                    }
        }
        // The scan command is not observed; it is read again only when the model is replaced or
        // everything is invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel.getScanCardAction()
                viewModelScanCardAction = ((viewModel != null) ? viewModel.getScanCardAction() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Applied once per full invalidate, because it does not depend on the model.
            ViewAdapter.commonBtnAttributes(this.btSubmit, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on a field change, a new model or a full invalidate.
            ViewAdapter.commonBtnEnable(this.btSubmit, viewModelIsEnabledFieldGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Wires the camera icon's click to the scan command, which is null when there is no
            // model.
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivAddCamera, viewModelScanCardAction, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEnabledField()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
      flag mapping end*/
}
