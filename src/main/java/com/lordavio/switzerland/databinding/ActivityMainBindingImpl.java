/*
 * Binds the main screen's views to a MainViewModel by keeping a bit mask of what changed and, on
 * each rebind, reading and applying only the affected values. setViewModel, invalidateAll and the
 * change callbacks reached through onFieldChange each set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears that mask under the object lock, re-registers
 * listeners on the view model's current observables, derives texts, colours, drawables and
 * visibilities, and writes them to the views. The included menu binding ilMenu is invalidated,
 * given the lifecycle owner and rebound together with this binding.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;

/**
 * Every method that touches mDirtyFlags does so inside synchronized(this), because change
 * callbacks and executeBindings can run at different times and the mask must not lose bits between
 * them.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding   {

    /**
     * Slot table of 29 entries: slot 16 (rlNavContent) holds the included layout_navigation_menu,
     * whose binding object is placed in slot 17.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id instead of by binding tag, mapped to slots 18 to 28; they are
     * passed to the superclass but receive no values in executeBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(16, 
            new String[] {"layout_navigation_menu"},
            new int[] {17},
            new int[] {R.layout.layout_navigation_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_iv_scan, 18);
        sViewsWithIds.put(R.id.rl_bottom, 19);
        sViewsWithIds.put(R.id.main_iv_wallet, 20);
        sViewsWithIds.put(R.id.iv_search, 21);
        sViewsWithIds.put(R.id.iv_location, 22);
        sViewsWithIds.put(R.id.iv_help, 23);
        sViewsWithIds.put(R.id.rl_details, 24);
        sViewsWithIds.put(R.id.logo_frame, 25);
        sViewsWithIds.put(R.id.tv_today, 26);
        sViewsWithIds.put(R.id.tv_line, 27);
        sViewsWithIds.put(R.id.iv_location_nav, 28);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[29] from the view tree, and the slot numbers it uses must
        // match the indices cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observable slots, matching localFieldId 0 to 5 in onFieldChange; the
        // casts must follow the superclass parameter order exactly, or views land in the wrong
        // fields.
        super(bindingComponent, root, 6
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.lordavio.switzerland.databinding.LayoutNavigationMenuBinding) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ImageView) bindings[18]
            , (com.allen.library.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            );
        // Resets the tag of each bound view to null once its slot is known; rlNavContent is the
        // exception and is given the literal tag "LEFT".
        this.cvRenting.setTag(null);
        this.drawerLayout.setTag(null);
        this.ivBanner.setTag(null);
        this.ivLogo.setTag(null);
        this.ivPhone.setTag(null);
        this.ivWeb.setTag(null);
        this.mainIvSlide.setTag(null);
        this.mainTvScan.setTag(null);
        this.rlNavContent.setTag("LEFT");
        this.tvBranchName.setTag(null);
        this.tvClosed.setTag(null);
        this.tvCount.setTag(null);
        this.tvDescription.setTag(null);
        this.tvNav.setTag(null);
        this.tvOpenTime.setTag(null);
        this.tvRent.setTag(null);
        this.tvReturn.setTag(null);
        // Links this binding to the root view.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call overwrites it
        // with 0x80 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is contained in every mask that executeBindings tests (0xfb, 0xc1, 0xc2,
                // 0xc8, 0xd0, 0xe0, 0xc0), so the next pass recomputes and reapplies every value;
                // assigning instead of OR-ing loses nothing, since all those sections run anyway.
                mDirtyFlags = 0x80L;
        }
        // The menu binding keeps its own dirty flags, so invalidating this binding alone would
        // leave it stale.
        ilMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit or the included menu still has work;
        // either one is enough to return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ilMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is taken and routed to setViewModel; any other id returns false so
        // the caller can tell it was not used.
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.MainViewModel ViewModel) {
        // The field is stored before the flag is raised, so a pass triggered by requestRebind
        // always sees the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Like 0x80, bit 0x40 appears in every section mask, so a new view model causes every
            // field to be re-read and every listener to be re-registered.
            mDirtyFlags |= 0x40L;
        }
        // Tells property listeners that variable 5 changed, then schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included menu binding uses the same lifecycle owner as this one.
        ilMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 merchant, 1 renting flag, 3
        // user, 4 home info, 5 order info, and 2 is reserved for the menu binding. Unknown slots
        // return false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMerchantObserver((androidx.databinding.ObservableField<com.lordavio.switzerland.entities.MerchantInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRentingObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIlMenu((com.lordavio.switzerland.databinding.LayoutNavigationMenuBinding) object, fieldId);
            case 3 :
                return onChangeViewModelUserObservableField((androidx.databinding.ObservableField<com.lordavio.switzerland.entities.UserInfo>) object, fieldId);
            case 4 :
                return onChangeViewModelHomeInfoField((androidx.databinding.ObservableField<com.lordavio.switzerland.entities.HomeInfo>) object, fieldId);
            case 5 :
                return onChangeViewModelOrderInfoField((androidx.databinding.ObservableField<com.lordavio.switzerland.entities.OrderInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMerchantObserver(androidx.databinding.ObservableField<com.lordavio.switzerland.entities.MerchantInfo> ViewModelMerchantObserver, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other property id reported by the observable
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRentingObservable(androidx.databinding.ObservableBoolean ViewModelIsRentingObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIlMenu(com.lordavio.switzerland.databinding.LayoutNavigationMenuBinding IlMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is left out of 0xfb, so when only the menu reports a change (dirty
                    // 0x4, 0x4 & 0xfb == 0) every read section is skipped and only
                    // executeBindingsOn(ilMenu) at the end does work.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserObservableField(androidx.databinding.ObservableField<com.lordavio.switzerland.entities.UserInfo> ViewModelUserObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeInfoField(androidx.databinding.ObservableField<com.lordavio.switzerland.entities.HomeInfo> ViewModelHomeInfoField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderInfoField(androidx.databinding.ObservableField<com.lordavio.switzerland.entities.OrderInfo> ViewModelOrderInfoField, int fieldId) {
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
        // The mask is copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so every section in this pass works on the same instance even
        // if setViewModel runs meanwhile.
        com.lordavio.switzerland.ui.viewmodel.MainViewModel viewModel = mViewModel;
        // Each local starts at its default, and those defaults are what the views get when the
        // view model or a field is null; for example, a null merchant gives rent 0, so tvRent gets
        // the gray shape and color_bbb9bf.
        androidx.databinding.ObservableField<com.lordavio.switzerland.entities.MerchantInfo> viewModelMerchantObserver = null;
        com.lordavio.switzerland.entities.MerchantInfo viewModelMerchantObserverGet = null;
        double viewModelMerchantObserverLat = 0.0;
        double viewModelMerchantObserverLng = 0.0;
        int viewModelMerchantObserverGetRent = 0;
        int viewModelMerchantObserverGetRecovery = 0;
        boolean viewModelMerchantObserverGetBusiness = false;
        java.lang.String viewModelMerchantObserverGetLandlinePhone = null;
        java.lang.String viewModelMerchantObserverGetWebsite = null;
        java.lang.String viewModelMerchantObserverGetBranchName = null;
        java.lang.String viewModelMerchantObserverGetOpenTime = null;
        java.lang.String viewModelMerchantObserverGetAddress = null;
        java.lang.String viewModelMerchantObserverLogo = null;
        com.google.android.gms.maps.model.LatLng viewModelMerchantObserverCurrentLatlng = null;
        double viewModelMerchantObserverCurrentLatlngLatitude = 0.0;
        double viewModelMerchantObserverCurrentLatlngLongitude = 0.0;
        boolean viewModelMerchantObserverGetRentBiggerThan0 = false;
        boolean viewModelMerchantObserverGetRecoveryBiggerThan0 = false;
        boolean viewModelMerchantObserverGetLandlinePhoneIsEmpty = false;
        boolean ivWebViewModelMerchantObserverGetWebsiteIsEmpty = false;
        java.lang.String tvRentAndroidStringHomePageRentViewModelMerchantObserverGetRent = null;
        java.lang.String tvReturnAndroidStringHomePageReturnViewModelMerchantObserverGetRecovery = null;
        int tvRentAndroidColorColorWhiteTvRentAndroidColorColor_bbb9bf = 0;
        android.graphics.drawable.Drawable tvRentAndroidDrawableShapeMainRentTvRentAndroidDrawableShapeMainGray = null;
        int tvReturnAndroidColorColorWhiteTvReturnAndroidColorColor_bbb9bf = 0;
        android.graphics.drawable.Drawable tvReturnAndroidDrawableShapeMainReturnTvReturnAndroidDrawableShapeMainGray = null;
        int phoneIconRes = 0;
        int webIconRes = 0;
        int closedVisibility = 0;
        java.lang.String distanceStr = null;
        androidx.databinding.ObservableBoolean viewModelIsRentingObservable = null;
        boolean viewModelIsRentingObservableGet = false;
        int viewModelIsRentingObservableGetViewVISIBLEViewGone = 0;
        androidx.databinding.ObservableField<com.lordavio.switzerland.entities.UserInfo> viewModelUserObservableField = null;
        com.lordavio.switzerland.entities.UserInfo viewModelUserObservableFieldGet = null;
        java.lang.String viewModelUserObservableFieldGetIcon = null;
        androidx.databinding.ObservableField<com.lordavio.switzerland.entities.HomeInfo> viewModelHomeInfoField = null;
        com.lordavio.switzerland.entities.HomeInfo viewModelHomeInfoFieldGet = null;
        boolean viewModelHomeInfoFieldGetMember = false;
        int viewModelHomeInfoFieldGetMemberGetViewGONEViewVISIBLEViewModelHomeInfoFieldGetMember = 0;
        androidx.databinding.ObservableField<com.lordavio.switzerland.entities.OrderInfo> viewModelOrderInfoField = null;
        com.lordavio.switzerland.entities.OrderInfo viewModelOrderInfoFieldGet = null;
        java.lang.String viewModelOrderInfoFieldGetTimeCount = null;
        com.jalnolio.library_common.binding.command.BindingCommand<Void> viewModelRentAction = null;

        // 0xfb covers every bit except the menu's 0x4, so this outer block is entered for any
        // view-model-side change.
        if ((dirtyFlags & 0xfbL) != 0) {

                // 0xc1 is 0x80 | 0x40 | 0x1: a full invalidation, a new view model, or a merchant
                // change.
                if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read mViewModel.merchantObserver
                    viewModelMerchantObserver = viewModel.getMerchantObserver();
                }
                // Moves the slot 0 listener to the current merchant observable, passing null when
                // there is no view model, so changes from a replaced observable no longer mark
                // slot 0 dirty.
                updateRegistration(0, viewModelMerchantObserver);


                if (viewModelMerchantObserver != null) {
                    // read mViewModel.merchantObserver.get()
                    viewModelMerchantObserverGet = viewModelMerchantObserver.get();
                }
                // With a null merchant none of these getters run, and every merchant-derived value
                // below is computed from the defaults.
                if (viewModelMerchantObserverGet != null) {
                    viewModelMerchantObserverGetBranchName = viewModelMerchantObserverGet.getBranchName();
                    viewModelMerchantObserverGetRent = viewModelMerchantObserverGet.getRent();
                    viewModelMerchantObserverGetOpenTime = viewModelMerchantObserverGet.getOpenTime();
                    viewModelMerchantObserverGetRecovery = viewModelMerchantObserverGet.getRecovery();
                    viewModelMerchantObserverLng = viewModelMerchantObserverGet.getLng();
                    viewModelMerchantObserverGetBusiness = viewModelMerchantObserverGet.isBusiness();
                    viewModelMerchantObserverGetLandlinePhone = viewModelMerchantObserverGet.getLandlinePhone();
                    viewModelMerchantObserverLat = viewModelMerchantObserverGet.getLat();
                    viewModelMerchantObserverLogo = viewModelMerchantObserverGet.getLogo();
                    viewModelMerchantObserverGetWebsite = viewModelMerchantObserverGet.getWebsite();
                    viewModelMerchantObserverGetAddress = viewModelMerchantObserverGet.getAddress();
                    viewModelMerchantObserverCurrentLatlng = viewModelMerchantObserverGet.getCurrentLatlng();
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelMerchantObserverGetBusiness) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // read tvRent.getResources().getString(R.string.HomePage_Rent, mViewModel.merchantObserver.get().getRent())
                tvRentAndroidStringHomePageRentViewModelMerchantObserverGetRent = tvRent.getResources().getString(R.string.HomePage_Rent, viewModelMerchantObserverGetRent);
                // Worked case: rent 2 makes this true, which below selects shape_main_rent and
                // white; rent 0 or less selects shape_main_gray and color_bbb9bf.
                viewModelMerchantObserverGetRentBiggerThan0 = (viewModelMerchantObserverGetRent) > 0;
                // read tvReturn.getResources().getString(R.string.HomePage_Return, mViewModel.merchantObserver.get().getRecovery())
                tvReturnAndroidStringHomePageReturnViewModelMerchantObserverGetRecovery = tvReturn.getResources().getString(R.string.HomePage_Return, viewModelMerchantObserverGetRecovery);
                // Same rule for recovery, which picks between shape_main_return and
                // shape_main_gray for tvReturn.
                viewModelMerchantObserverGetRecoveryBiggerThan0 = (viewModelMerchantObserverGetRecovery) > 0;
                // read mViewModel.merchantObserver.get().isBusiness() ? View.INVISIBLE : View.VISIBLE
                closedVisibility = ((viewModelMerchantObserverGetBusiness) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read StrUtil.isEmpty(mViewModel.merchantObserver.get().getLandlinePhone())
                viewModelMerchantObserverGetLandlinePhoneIsEmpty = com.jalnolio.library_common.utils.StrUtil.isEmpty(viewModelMerchantObserverGetLandlinePhone);
                // read StrUtil.isEmpty(mViewModel.merchantObserver.get().getWebsite())
                ivWebViewModelMerchantObserverGetWebsiteIsEmpty = com.jalnolio.library_common.utils.StrUtil.isEmpty(viewModelMerchantObserverGetWebsite);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelMerchantObserverGetRentBiggerThan0) {
                            dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelMerchantObserverGetRecoveryBiggerThan0) {
                            dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelMerchantObserverGetLandlinePhoneIsEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(ivWebViewModelMerchantObserverGetWebsiteIsEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // When currentLatlng is null the latitude and longitude stay 0.0 and are still
                // passed to getDistanceStr.
                if(viewModelMerchantObserverCurrentLatlng != null) {
                        // read mViewModel.merchantObserver.get().getCurrentLatlng().latitude
                        viewModelMerchantObserverCurrentLatlngLatitude = viewModelMerchantObserverCurrentLatlng.latitude;
                        // read mViewModel.merchantObserver.get().getCurrentLatlng().longitude
                        viewModelMerchantObserverCurrentLatlngLongitude = viewModelMerchantObserverCurrentLatlng.longitude;
                }

                // read (mViewModel.merchantObserver.get().getRent() > 0) ? @drawable/shape_main_rent : @drawable/shape_main_gray
                tvRentAndroidDrawableShapeMainRentTvRentAndroidDrawableShapeMainGray = ((viewModelMerchantObserverGetRentBiggerThan0) ? (getDrawableFromResource(tvRent, com.lordavio.switzerland.R.drawable.shape_main_rent)) : (getDrawableFromResource(tvRent, com.lordavio.switzerland.R.drawable.shape_main_gray)));
                // read (mViewModel.merchantObserver.get().getRent() > 0) ? @color/white : @color/color_bbb9bf
                tvRentAndroidColorColorWhiteTvRentAndroidColorColor_bbb9bf = ((viewModelMerchantObserverGetRentBiggerThan0) ? (getColorFromResource(tvRent, com.lordavio.switzerland.R.color.white)) : (getColorFromResource(tvRent, com.lordavio.switzerland.R.color.color_bbb9bf)));
                // read (mViewModel.merchantObserver.get().getRecovery() > 0) ? @drawable/shape_main_return : @drawable/shape_main_gray
                tvReturnAndroidDrawableShapeMainReturnTvReturnAndroidDrawableShapeMainGray = ((viewModelMerchantObserverGetRecoveryBiggerThan0) ? (getDrawableFromResource(tvReturn, com.lordavio.switzerland.R.drawable.shape_main_return)) : (getDrawableFromResource(tvReturn, com.lordavio.switzerland.R.drawable.shape_main_gray)));
                // read (mViewModel.merchantObserver.get().getRecovery() > 0) ? @color/white : @color/color_bbb9bf
                tvReturnAndroidColorColorWhiteTvReturnAndroidColorColor_bbb9bf = ((viewModelMerchantObserverGetRecoveryBiggerThan0) ? (getColorFromResource(tvReturn, com.lordavio.switzerland.R.color.white)) : (getColorFromResource(tvReturn, com.lordavio.switzerland.R.color.color_bbb9bf)));
                // An empty landline phone switches ivPhone to the closed icon; the website check
                // picks the web icon the same way below.
                phoneIconRes = ((viewModelMerchantObserverGetLandlinePhoneIsEmpty) ? (com.lordavio.switzerland.R.mipmap.ic_branch_phone_close) : (com.lordavio.switzerland.R.mipmap.ic_branch_phone));
                webIconRes = ((ivWebViewModelMerchantObserverGetWebsiteIsEmpty) ? (com.lordavio.switzerland.R.mipmap.ic_branch_web_close) : (com.lordavio.switzerland.R.mipmap.ic_branch_web));
                // read LatLngUtils.getDistanceStr(lat, lng, currentLatlng.latitude, currentLatlng.longitude)
                distanceStr = com.lordavio.switzerland.utils.LatLngUtils.getDistanceStr(viewModelMerchantObserverLat, viewModelMerchantObserverLng, viewModelMerchantObserverCurrentLatlngLatitude, viewModelMerchantObserverCurrentLatlngLongitude);
            }

                // 0xc2 is a full invalidation, a new view model, or a change of the renting flag
                // (0x2).
                if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read mViewModel.isRentingObservable
                    viewModelIsRentingObservable = viewModel.isRentingObservable();
                }
                // Slot 1 follows the current renting observable; with no view model the flag stays
                // false, so cvRenting becomes GONE.
                updateRegistration(1, viewModelIsRentingObservable);

                if (viewModelIsRentingObservable != null) {
                    // read mViewModel.isRentingObservable.get()
                    viewModelIsRentingObservableGet = viewModelIsRentingObservable.get();
                }
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelIsRentingObservableGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                // read mViewModel.isRentingObservable.get() ? View.VISIBLE : View.GONE
                viewModelIsRentingObservableGetViewVISIBLEViewGone = ((viewModelIsRentingObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // 0xc8 is a full invalidation, a new view model, or a user change (0x8).
                if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read mViewModel.userObservableField
                    viewModelUserObservableField = viewModel.getUserObservableField();
                }
                updateRegistration(3, viewModelUserObservableField);


                if (viewModelUserObservableField != null) {
                    // read mViewModel.userObservableField.get()
                    viewModelUserObservableFieldGet = viewModelUserObservableField.get();
                }
                // A null user leaves the icon null, which is still passed to setImageUri for
                // mainIvSlide.
                if (viewModelUserObservableFieldGet != null) {
                    // read mViewModel.userObservableField.get().getIcon()
                    viewModelUserObservableFieldGetIcon = viewModelUserObservableFieldGet.getIcon();
                }
            }

                // 0xd0 is a full invalidation, a new view model, or a home info change (0x10);
                // isMember true hides ivBanner with GONE, otherwise it is VISIBLE.
                if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read mViewModel.homeInfoField
                    viewModelHomeInfoField = viewModel.getHomeInfoField();
                }
                updateRegistration(4, viewModelHomeInfoField);


                if (viewModelHomeInfoField != null) {
                    // read mViewModel.homeInfoField.get()
                    viewModelHomeInfoFieldGet = viewModelHomeInfoField.get();
                }

                if (viewModelHomeInfoFieldGet != null) {
                    // read mViewModel.homeInfoField.get().isMember()
                    viewModelHomeInfoFieldGetMember = viewModelHomeInfoFieldGet.isMember();
                }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelHomeInfoFieldGetMember) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                // read mViewModel.homeInfoField.get().isMember() ? View.GONE : View.VISIBLE
                viewModelHomeInfoFieldGetMemberGetViewGONEViewVISIBLEViewModelHomeInfoFieldGetMember = ((viewModelHomeInfoFieldGetMember) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

                // 0xe0 is a full invalidation, a new view model, or an order info change (0x20);
                // only tvCount depends on it.
                if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read mViewModel.orderInfoField
                    viewModelOrderInfoField = viewModel.getOrderInfoField();
                }
                updateRegistration(5, viewModelOrderInfoField);


                if (viewModelOrderInfoField != null) {
                    // read mViewModel.orderInfoField.get()
                    viewModelOrderInfoFieldGet = viewModelOrderInfoField.get();
                }
                if (viewModelOrderInfoFieldGet != null) {
                    // read mViewModel.orderInfoField.get().getTimeCount()
                    viewModelOrderInfoFieldGetTimeCount = viewModelOrderInfoFieldGet.getTimeCount();
                }
            }

                // 0xc0 holds only the view-model and full-invalidation bits, so rentAction is read
                // only when the view model is replaced or everything is invalidated, never on a
                // field change.
                if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read mViewModel.rentAction
                    viewModelRentAction = viewModel.getRentAction();
                }
            }
        }
        // From here the values are applied, each group only under its own mask; for example, a
        // change in order info alone (0x20) updates tvCount and nothing else.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.cvRenting.setVisibility(viewModelIsRentingObservableGetViewVISIBLEViewGone);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The menu receives the same view model, and the click command on mainTvScan is
            // rebound with it, both only on a new view model or a full invalidation.
            this.ilMenu.setSubViewModel(viewModel);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mainTvScan, viewModelRentAction, false);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.ivBanner.setVisibility(viewModelHomeInfoFieldGetMemberGetViewGONEViewVISIBLEViewModelHomeInfoFieldGetMember);
        }
        // Every merchant-derived view is written together, so after a merchant change text,
        // colour, background and icons stay in step.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.jalnolio.library_common.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivLogo, viewModelMerchantObserverLogo, 0, false);
            com.jalnolio.library_common.binding.viewadapter.image.ViewAdapter.setImageViewResource(this.ivPhone, phoneIconRes);
            com.jalnolio.library_common.binding.viewadapter.image.ViewAdapter.setImageViewResource(this.ivWeb, webIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBranchName, viewModelMerchantObserverGetBranchName);
            // INVISIBLE keeps tvClosed's layout space when the merchant is in business; otherwise
            // it is shown.
            this.tvClosed.setVisibility(closedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelMerchantObserverGetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNav, distanceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpenTime, viewModelMerchantObserverGetOpenTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRent, tvRentAndroidStringHomePageRentViewModelMerchantObserverGetRent);
            this.tvRent.setTextColor(tvRentAndroidColorColorWhiteTvRentAndroidColorColor_bbb9bf);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvRent, tvRentAndroidDrawableShapeMainRentTvRentAndroidDrawableShapeMainGray);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReturn, tvReturnAndroidStringHomePageReturnViewModelMerchantObserverGetRecovery);
            this.tvReturn.setTextColor(tvReturnAndroidColorColorWhiteTvReturnAndroidColorColor_bbb9bf);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvReturn, tvReturnAndroidDrawableShapeMainReturnTvReturnAndroidDrawableShapeMainGray);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.jalnolio.library_common.binding.viewadapter.image.ViewAdapter.setImageUri(this.mainIvSlide, viewModelUserObservableFieldGetIcon, R.mipmap.ic_avatar, false);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, viewModelOrderInfoFieldGetTimeCount);
        }
        // Runs on every pass regardless of the mask, so the menu binding always handles its own
        // pending flags, including the case where only 0x4 was set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(ilMenu);
    }
    /**
     * Bits: 0x1 merchant, 0x2 renting flag, 0x4 menu, 0x8 user, 0x10 home info, 0x20 order info,
     * 0x40 new view model, 0x80 full invalidation; the all-ones start value is replaced in the
     * constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
