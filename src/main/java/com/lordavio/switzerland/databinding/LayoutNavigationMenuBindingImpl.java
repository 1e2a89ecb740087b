/*
 * Binds a navigation-menu layout to a MainViewModel: the constructor locates the views by slot
 * index, and executeBindings copies view-model state into them. A 64-bit dirty mask records what
 * changed, with one bit each for the user field, the family flag, the view model itself and a full
 * invalidation. Setters and the observable callbacks only set bits and request a rebind.
 * executeBindings then snapshots and clears the mask, reads only the data whose bits are set and
 * updates only the matching views. The two observables are re-registered under local ids 0 and 1
 * on each relevant pass, so their change callbacks feed back into the same mask.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordavio.switzerland.R;

public class LayoutNavigationMenuBindingImpl extends LayoutNavigationMenuBinding  {

    /**
     * Always null because this layout nests no included layouts; mapBindings still takes it as a
     * parameter.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills. Views that carry an
        // id but no binding expression get slots 11 to 21, and tagged bound views use slots 0 to
        // 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_avatar, 11);
        sViewsWithIds.put(R.id.rl_family, 12);
        sViewsWithIds.put(R.id.fl_forth, 13);
        sViewsWithIds.put(R.id.iv_forth, 14);
        sViewsWithIds.put(R.id.fl_three, 15);
        sViewsWithIds.put(R.id.iv_three, 16);
        sViewsWithIds.put(R.id.fl_two, 17);
        sViewsWithIds.put(R.id.iv_two, 18);
        sViewsWithIds.put(R.id.fl_one, 19);
        sViewsWithIds.put(R.id.iv_one, 20);
        sViewsWithIds.put(R.id.iv_email, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public LayoutNavigationMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, so slots run from 0 to the highest index, 21, assigned above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LayoutNavigationMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching the updateRegistration ids 0 and 1 in
        // executeBindings. Each cast depends on the view type at that slot, so a layout change
        // that moves a view must update these indices.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[17]
            , (com.allen.library.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (com.allen.library.CircleImageView) bindings[14]
            , (com.allen.library.CircleImageView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (com.allen.library.CircleImageView) bindings[16]
            , (com.allen.library.CircleImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag mapBindings used to find this bound view, so the tag is free for other
        // use once binding is set up.
        this.ivAvatar.setTag(null);
        this.ivFeedback.setTag(null);
        this.ivSetting.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Must run after every field is assigned, because it schedules executeBindings, which
        // dereferences these views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. Every mask tested in executeBindings (0xf, 0xc,
                // 0xd, 0xe) contains it, so every view group is recomputed. It replaces pending
                // bits instead of ORing them in, since all groups are covered anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value from before the first
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id for subViewModel, the same id given to notifyPropertyChanged. Other
        // ids return false so the caller knows the variable was not accepted, and a wrong object
        // type fails at the cast.
        if (4 == variableId) {
            setSubViewModel((com.lordavio.switzerland.ui.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.MainViewModel subViewModel) {
        this.mSubViewModel = subViewModel;
        synchronized(this) {
            // 0x4 falls inside masks 0xc, 0xd and 0xe, so a new view model refreshes the click
            // commands, the user views and the family visibility, and re-registers both
            // observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are the slots passed to updateRegistration: 0 for the user field and 1 for
        // isShowFamily. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSubViewModelUserObservableField((androidx.databinding.ObservableField<com.lordavio.switzerland.entities.UserInfo>) object, fieldId);
            case 1 :
                return onChangeSubViewModelIsShowFamily((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubViewModelUserObservableField(androidx.databinding.ObservableField<com.lordavio.switzerland.entities.UserInfo> SubViewModelUserObservableField, int fieldId) {
        // Only property id 0 marks the binding dirty. Other ids return false and trigger no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies only in mask 0xd, so a new user value refreshes the avatar and name
                    // but leaves the click commands and visibility alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubViewModelIsShowFamily(androidx.databinding.ObservableBoolean SubViewModelIsShowFamily, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies only in mask 0xe, so toggling the flag changes just the family
                    // row's visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subViewModelUserObservableFieldGetIcon = null;
        int subViewModelIsShowFamilyGetAndroidXDatabindingViewGONEViewVISIBLE = 0;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Void> subViewModelSubscriptionClickAction = null;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Void> subViewModelInviteClickAction = null;
        java.lang.String subViewModelUserObservableFieldGetNickName = null;
        com.lordavio.switzerland.entities.UserInfo subViewModelUserObservableFieldGetInstance = null;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Void> subViewModelSettingClickAction = null;
        boolean subViewModelIsShowFamilyGetFlag = false;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Void> subViewModelFamilyClickAction = null;
        androidx.databinding.ObservableBoolean subViewModelIsShowFamily = null;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Void> subViewModelOrderListClickAction = null;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Void> subViewModelFeedbackClickAction = null;
        androidx.databinding.ObservableField<com.lordavio.switzerland.entities.UserInfo> subViewModelUserObservableField = null;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Void> subViewModelWalletClickAction = null;
        com.lordavio.switzerland.ui.viewmodel.MainViewModel subViewModel = mSubViewModel;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Void> subViewModelProfileClickAction = null;

        // All the reads below happen only when at least one of the four real flag bits is set.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {
                    // With a null view model every command stays null and is still passed to the
                    // click adapter below.
                    if (subViewModel != null) {
                        // read subViewModel::subscriptionClickAction
                        subViewModelSubscriptionClickAction = subViewModel.getSubscriptionClickAction();
                        // read subViewModel::inviteClickAction
                        subViewModelInviteClickAction = subViewModel.getInviteClickAction();
                        // read subViewModel::settingClickAction
                        subViewModelSettingClickAction = subViewModel.getSettingClickAction();
                        // read subViewModel::familyClickAction
                        subViewModelFamilyClickAction = subViewModel.getFamilyClickAction();
                        // read subViewModel::orderListClickAction
                        subViewModelOrderListClickAction = subViewModel.getOrderListClickAction();
                        // read subViewModel::feedbackClickAction
                        subViewModelFeedbackClickAction = subViewModel.getFeedbackClickAction();
                        // read subViewModel::walletClickAction
                        subViewModelWalletClickAction = subViewModel.getWalletClickAction();
                        // read subViewModel::profileClickAction
                        subViewModelProfileClickAction = subViewModel.getProfileClickAction();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {


                    if (subViewModel != null) {
                        // read subViewModel::userObservableField
                        subViewModelUserObservableField = subViewModel.getUserObservableField();
                    }
                    // Moves the slot-0 listener to the current field, or drops it when the field
                    // or view model is null, so changes from a previous view model stop marking
                    // this binding dirty.
                    updateRegistration(0, subViewModelUserObservableField);


                    if (subViewModelUserObservableField != null) {
                        // read subViewModel::userObservableField.get()
                        subViewModelUserObservableFieldGetInstance = subViewModelUserObservableField.get();
                    }


                    // A missing user leaves the icon and nickname null, and those nulls are passed
                    // on to the image and text adapters.
                    if (subViewModelUserObservableFieldGetInstance != null) {
                        // read subViewModel.userObservableField.get().nickName
                        subViewModelUserObservableFieldGetNickName = subViewModelUserObservableFieldGetInstance.getNickName();
                        // read subViewModel.userObservableField.get().icon
                        subViewModelUserObservableFieldGetIcon = subViewModelUserObservableFieldGetInstance.getIcon();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (subViewModel != null) {
                        // read subViewModel::isShowFamily
                        subViewModelIsShowFamily = subViewModel.isShowFamily();
                    }
                    // Slot 1 is re-registered the same way, so isShowFamily changes arrive through
                    // onFieldChange as bit 0x2.
                    updateRegistration(1, subViewModelIsShowFamily);


                    // A null observable leaves the flag false, which maps to GONE below.
                    if (subViewModelIsShowFamily != null) {
                        // read subViewModel.isShowFamily.get()
                        subViewModelIsShowFamilyGetFlag = subViewModelIsShowFamily.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(subViewModelIsShowFamilyGetFlag) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read subViewModel.isShowFamily.get() ? View.VISIBLE : View.GONE
                    subViewModelIsShowFamilyGetAndroidXDatabindingViewGONEViewVISIBLE = ((subViewModelIsShowFamilyGetFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // For example, if only isShowFamily toggled, dirtyFlags is 0x2: 0x2 & 0xd is 0, so this
        // block is skipped, and 0x2 & 0xe is nonzero, so only the visibility is set.
        if ((dirtyFlags & 0xdL) != 0) {

            // R.mipmap.ic_avatar is passed together with the icon URI in case the icon value is
            // null or cannot load.
            com.jalnolio.library_common.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivAvatar, subViewModelUserObservableFieldGetIcon, R.mipmap.ic_avatar, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, subViewModelUserObservableFieldGetNickName);
        }
        // Click commands are rebound only when the view model is replaced or everything is
        // invalidated, because no observable feeds them.
        if ((dirtyFlags & 0xcL) != 0) {

            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivAvatar, subViewModelProfileClickAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivFeedback, subViewModelFeedbackClickAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivSetting, subViewModelSettingClickAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, subViewModelFamilyClickAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, subViewModelWalletClickAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, subViewModelSubscriptionClickAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, subViewModelOrderListClickAction, false);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, subViewModelInviteClickAction, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // mboundView4 is shown only when isShowFamily holds true; false or a missing
            // observable hides it with GONE, which also frees its layout space.
            this.mboundView4.setVisibility(subViewModelIsShowFamilyGetAndroidXDatabindingViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subViewModel.userObservableField
        flag 1 (0x2L): subViewModel.isShowFamily
        flag 2 (0x4L): subViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): subViewModel.isShowFamily.get() false
        flag 5 (0x20L): subViewModel.isShowFamily.get() true
    flag mapping end*/
}
