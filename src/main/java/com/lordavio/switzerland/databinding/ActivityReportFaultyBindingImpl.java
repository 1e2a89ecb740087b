/*
 * Binds the fault-report screen's views to a ReportFaultyViewModel. Five check boxes mirror five
 * observable booleans, the submit button's enabled state follows a sixth, and the text field and
 * five labels receive command objects from the model. Field changes and view-model swaps only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the instance lock, rereads only the values whose masks are hit, and pushes them into the
 * views. updateRegistration ties each observable to a local field id, so its later changes return
 * through onFieldChange as one specific bit.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordavio.switzerland.R;

public class ActivityReportFaultyBindingImpl extends ActivityReportFaultyBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, 13 to
     * 20. Slots 0 to 12 are filled from the views tagged for binding, with slot 0 holding the root
     * NestedScrollView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested bindings to attach.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headbar, 13);
        sViewsWithIds.put(R.id.rl_cable, 14);
        sViewsWithIds.put(R.id.rl_tip, 15);
        sViewsWithIds.put(R.id.rl_battery, 16);
        sViewsWithIds.put(R.id.rl_light, 17);
        sViewsWithIds.put(R.id.rl_other, 18);
        sViewsWithIds.put(R.id.tv_count, 19);
        sViewsWithIds.put(R.id.rcy_pic, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns a 21-element array, one entry per slot
     * from 0 to 20, which the private constructor then unpacks.
     */
    public ActivityReportFaultyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityReportFaultyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields this binding can register (ids 0 to 5).
        // Each argument is cast from a fixed slot, so these slot numbers must agree with
        // sViewsWithIds and the layout tags, or a ClassCastException follows.
        super(bindingComponent, root, 6
            , (com.jalnolio.library_common.widget.ChangeButton) bindings[12]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (com.jalnolio.library_common.widget.Headbar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the markers used to locate bound views. Only views with
        // binding expressions were tagged, so id-only views such as the Headbar and the
        // RelativeLayouts are not reset here.
        this.btSubmit.setTag(null);
        this.cbBattery.setTag(null);
        this.cbCable.setTag(null);
        this.cbLight.setTag(null);
        this.cbOther.setTag(null);
        this.cbTip.setTag(null);
        this.edtContent.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBattery.setTag(null);
        this.tvCable.setTag(null);
        this.tvLight.setTag(null);
        this.tvOther.setTag(null);
        this.tvTip.setTag(null);
        // Records this binding on the root view, so a later lookup on the same root can find it.
        setRootTag(root);
        // Schedules the first binding pass; until it runs, the views show their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x80 alone forces a full pass, because every mask tested in executeBindings includes bit
        // 0x80. It is also the only bit that runs commonBtnAttributes, and assigning it replaces
        // the initial all-ones value.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidation, a new model or a field change, means
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and changes nothing. A value
        // that is not a ReportFaultyViewModel fails the cast.
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.ReportFaultyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.ReportFaultyViewModel ViewModel) {
        // The field is stored before the bit is set, so the pass started by requestRebind reads
        // the new model. Null is allowed: the next pass then unregisters all six observables,
        // unchecks the boxes and hands null commands to the views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask except the bare 0x80 test. A new model therefore rereads
            // every field and command but does not rerun commonBtnAttributes.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 tip, 1 cable, 2
        // isEnabled, 3 other, 4 light, 5 battery. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipChangeField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCableChangeField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsEnabledField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelOtherCkField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelLightCkField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelBatteryField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipChangeField(androidx.databinding.ObservableBoolean ViewModelTipChangeField, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id returns false and leaves the flags
        // untouched. The five handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCableChangeField(androidx.databinding.ObservableBoolean ViewModelCableChangeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabledField(androidx.databinding.ObservableBoolean ViewModelIsEnabledField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherCkField(androidx.databinding.ObservableBoolean ViewModelOtherCkField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLightCkField(androidx.databinding.ObservableBoolean ViewModelLightCkField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryField(androidx.databinding.ObservableBoolean ViewModelBatteryField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving while views are
        // updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelTipChangeFieldGet = false;
        androidx.databinding.Observable viewModelCableChangeField = null;
        androidx.databinding.ObservableBoolean viewModelIsEnabledField = null;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Object> viewModelCableAction = null;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Object> viewModelLightChangeAction = null;
        androidx.databinding.ObservableBoolean viewModelOtherCkField = null;
        boolean viewModelLightCkFieldGet = false;
        androidx.databinding.Observable viewModelBatteryField = null;
        boolean viewModelCableChangeFieldGet1 = false;
        boolean viewModelIsEnabledFieldGet = false;
        boolean viewModelOtherCkFieldGet = false;
        androidx.databinding.ObservableBoolean viewModelLightCkField = null;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Object> viewModelOtherChangeAction = null;
        boolean viewModelBatteryFieldGet = false;
        androidx.databinding.ObservableBoolean viewModelTipChangeField = null;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.String> viewModelTextChangeAction = null;
        // The model is read once into a local, so the whole pass works on one model even if
        // setViewModel runs meanwhile.
        com.lordavio.switzerland.ui.viewmodel.ReportFaultyViewModel viewModel = mViewModel;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Object> viewModelBatteryAction = null;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Object> viewModelTipAction = null;

        // 0xff covers all eight mapped bits; nothing is read from the model unless at least one of
        // them is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // The commands are not observable, so they are reread only for a new model (0x40) or a
            // full invalidation (0x80). With a null model they stay null.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cableAction
                        viewModelCableAction = viewModel.getCableAction();
                        // read viewModel.lightChangeAction
                        viewModelLightChangeAction = viewModel.getLightChangeAction();
                        // read viewModel.otherChangeAction
                        viewModelOtherChangeAction = viewModel.getOtherChangeAction();
                        // read viewModel.textChangeAction
                        viewModelTextChangeAction = viewModel.getTextChangeAction();
                        // read viewModel.batteryAction
                        viewModelBatteryAction = viewModel.getBatteryAction();
                        // read viewModel.tipAction
                        viewModelTipAction = viewModel.getTipAction();
                    }
            }


            // For example, flipping tipChangeField sets only 0x01. Because 0x01 & 0xc1 is nonzero,
            // this block and the cbTip update run. Because 0x01 & 0xc2 is zero, the cable block is
            // skipped.
            if ((dirtyFlags & 0xc1L) != 0) {


                    // read viewModel.tipChangeField
                    viewModelTipChangeField = viewModel != null ? viewModel.getTipChangeField() : null;
                    // Registering under local id 0 replaces the listener on any previous object,
                    // and with null it only drops that listener. Later changes to this object come
                    // back through onFieldChange case 0.
                    updateRegistration(0, viewModelTipChangeField);


                    if (viewModelTipChangeField != null) {
                        // read viewModel.tipChangeField.get()
                        viewModelTipChangeFieldGet = viewModelTipChangeField.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    // read viewModel.cableChangeField
                    viewModelCableChangeField = viewModel != null ? viewModel.getCableChangeField() : null;
                    updateRegistration(1, viewModelCableChangeField);


                    if (viewModelCableChangeField != null) {
                        // read viewModel.cableChangeField.get()
                        viewModelCableChangeFieldGet1 = ((androidx.databinding.ObservableBoolean) viewModelCableChangeField).get();
                    }
            }
            // This value drives the submit button's enabled state, not a check box.
            if ((dirtyFlags & 0xc4L) != 0) {


                    // read viewModel.isEnabledField
                    viewModelIsEnabledField = viewModel != null ? viewModel.isEnabledField() : null;
                    updateRegistration(2, viewModelIsEnabledField);


                    if (viewModelIsEnabledField != null) {
                        // read viewModel.isEnabledField.get()
                        viewModelIsEnabledFieldGet = viewModelIsEnabledField.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    // read viewModel.otherCkField
                    viewModelOtherCkField = viewModel != null ? viewModel.getOtherCkField() : null;
                    updateRegistration(3, viewModelOtherCkField);


                    if (viewModelOtherCkField != null) {
                        // read viewModel.otherCkField.get()
                        viewModelOtherCkFieldGet = ((androidx.databinding.ObservableBoolean) viewModelOtherCkField).get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    // read viewModel.lightCkField
                    viewModelLightCkField = viewModel != null ? viewModel.getLightCkField() : null;
                    updateRegistration(4, viewModelLightCkField);


                    if (viewModelLightCkField != null) {
                        // read viewModel.lightCkField.get()
                        viewModelLightCkFieldGet = viewModelLightCkField.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                    // read viewModel.batteryField
                    viewModelBatteryField = viewModel != null ? viewModel.getBatteryField() : null;
                    updateRegistration(5, viewModelBatteryField);


                    if (viewModelBatteryField != null) {
                        // read viewModel.batteryField.get()
                        viewModelBatteryFieldGet = ((androidx.databinding.ObservableBoolean) viewModelBatteryField).get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // This runs only on a full invalidation, at construction or through invalidateAll,
            // never on a field or model change.
            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnAttributes(this.btSubmit, true);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnEnable(this.btSubmit, viewModelIsEnabledFieldGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // When the model or its field is null, false is pushed, so the box is unchecked rather
            // than left in its previous state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbBattery, viewModelBatteryFieldGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbCable, viewModelCableChangeFieldGet1);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbLight, viewModelLightCkFieldGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbOther, viewModelOtherCkFieldGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTip, viewModelTipChangeFieldGet);
        }
        // With a null model, all six adapters receive null commands.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.jalnolio.library_common.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.edtContent, viewModelTextChangeAction);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvBattery, viewModelBatteryAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCable, viewModelCableAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLight, viewModelLightChangeAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvOther, viewModelOtherChangeAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvTip, viewModelTipAction, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tipChangeField
        flag 1 (0x2L): viewModel.cableChangeField
        flag 2 (0x4L): viewModel.isEnabledField
        flag 3 (0x8L): viewModel.otherCkField
        flag 4 (0x10L): viewModel.lightCkField
        flag 5 (0x20L): viewModel.batteryField
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
