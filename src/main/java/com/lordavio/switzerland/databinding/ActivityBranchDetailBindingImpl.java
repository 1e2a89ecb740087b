/*
 * Binds a BranchDetailViewModel to the branch detail screen. setViewModel, and any set on the
 * model's branchDetailFiled ObservableField, mark bits in mDirtyFlags and ask for a rebind. Later,
 * executeBindings takes and clears those bits under the object lock, reads the current
 * MerchantInfo and pushes text, images, backgrounds, visibility and click commands into the views
 * inherited from ActivityBranchDetailBinding. Views are grouped by the bits that refresh them, so
 * a field change alone skips the click commands. A click on the distance label comes back through
 * _internalCallbackOnClick, which hands the current MerchantInfo to the model's onMapGo.
 */
package com.lordavio.switzerland.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.entities.MerchantInfo;
import com.lordavio.switzerland.generated.callback.OnClickListener;
import com.lordavio.switzerland.ui.viewmodel.BranchDetailViewModel;
import com.lordavio.switzerland.utils.LatLngUtils;
import com.jalnolio.library_common.binding.command.BindingCommand;
import com.jalnolio.library_common.binding.viewadapter.image.ViewAdapter;
import com.jalnolio.library_common.utils.StrUtil;
import com.google.android.gms.maps.model.LatLng;
import com.youth.banner.Banner;

/**
 * Implements the OnClickListener.Listener callback so that mCallback1 can route the map label's
 * click back into this binding.
 */
public class ActivityBranchDetailBindingImpl extends ActivityBranchDetailBinding implements OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression; they are found by id instead of
        // by binding tag.
        sViewsWithIds = new SparseIntArray();
        // Slot 15 becomes clMapAvailable, which is why it is missing from the tag resets in the
        // constructor.
        sViewsWithIds.put(R.id.cl_mapAvailable, 15);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flags: 0x1 viewModel.branchDetailFiled, 0x2 viewModel, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root once and collects 16 views into array slots 0 to 15; the private
     * constructor then reads them by index.
     */
    public ActivityBranchDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observable slots; slot 0 is the only one, used for
     * branchDetailFiled in executeBindings.
     */
    private ActivityBranchDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[9]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (ImageView) bindings[12]
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[15]
            , (TextView) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (Banner) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        // Once the views are mapped they no longer need their lookup tags, so each one is reset to
        // null.
        this.branchAddress.setTag(null);
        this.branchLogo.setTag(null);
        this.branchName.setTag(null);
        this.branchOpenTime.setTag(null);
        this.branchToday.setTag(null);
        this.btPhone.setTag(null);
        this.btWeb.setTag(null);
        this.itemTvMapAvailable.setTag(null);
        this.ivTopBack.setTag(null);
        this.ivTopBlur.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.topBanner.setTag(null);
        this.tvClosed.setTag(null);
        this.tvRentAvailable.setTag(null);
        this.tvReturnAvailable.setTag(null);
        // Stores this binding on the root view so that later lookups of the root's binding can
        // find it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x4 alone passes the 0x7, 0x6 and 0x4 tests in executeBindings,
        // so nothing else needs to stay set.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any non-zero bit means executeBindings still has work; the lock keeps this read in step with
     * writers.
     */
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
        // Only id 5 is handled here, the same id setViewModel reports in notifyPropertyChanged;
        // any other id returns false so the caller knows the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((BranchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BranchDetailViewModel ViewModel) {
        // The field is written before the flag so that the rebind this triggers reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding's bindable viewModel property know it was replaced.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot is ignored and no rebind
        // happens.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBranchDetailFiled((ObservableField<MerchantInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBranchDetailFiled(ObservableField<MerchantInfo> ViewModelBranchDetailFiled, int fieldId) {
        // ObservableField.set notifies with property id 0; only that marks the field dirty, and
        // returning true asks the base class to rebind.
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
        // Flags are copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one view model, even if setViewModel runs
        // meanwhile.
        BranchDetailViewModel viewModel = mViewModel;
        // These defaults stay in use when the view model, its field or the MerchantInfo is null:
        // empty strings as null, counts 0, coordinates 0.0, isBusine false.
        String viewModelBranchDetailFiledLogo = null;
        boolean viewModelBranchDetailFiledIsBusine = false;
        double viewModelBranchDetailFiledLat = 0.0;
        double viewModelBranchDetailFiledLng = 0.0;
        LatLng viewModelBranchDetailFiledCurrentLatlng = null;
        String viewModelBranchDetailFiledWebsite = null;
        int viewModelBranchDetailFiledRecovery = 0;
        String viewModelBranchDetailFiledOpenTime = null;
        String viewModelBranchDetailFiledLandlinePhone = null;
        String viewModelBranchDetailFiledWallpaper = null;
        String viewModelBranchDetailFiledBranchName = null;
        String viewModelBranchDetailFiledAddress = null;
        int viewModelBranchDetailFiledRent = 0;
        ObservableField<MerchantInfo> viewModelBranchDetailFiled = null;
        MerchantInfo viewModelBranchDetailFiledGet = null;
        BindingCommand<Object> viewModelTimeListAction = null;
        BindingCommand<Object> viewModelWebAction = null;
        BindingCommand<Object> viewModelCallAction = null;
        BindingCommand<Object> viewModelFinishAction = null;
        boolean viewModelBranchDetailFiledWebsiteIsEmpty = false;
        boolean viewModelBranchDetailFiledLandlinePhoneIsEmpty = false;
        boolean viewModelBranchDetailFiledWallpaperIsEmpty = false;
        boolean viewModelBranchDetailFiledRecoveryInt0 = false;
        boolean viewModelBranchDetailFiledRentInt0 = false;
        double viewModelBranchDetailFiledCurrentLatlngLatitude = 0.0;
        double viewModelBranchDetailFiledCurrentLatlngLongitude = 0.0;
        String javaLangStringFormatTvRentAvailableResourcesGetStringR_stringBranchList_Page_RentNumViewModelBranchDetailFiledRent = null;
        String javaLangStringFormatTvReturnAvailableResourcesGetStringR_stringBranchList_Page_ReturnNumViewModelBranchDetailFiledRecovery = null;
        int viewModelBranchDetailFiledWebsiteIsEmptyViewUrlDrawableIcBranchWebWebViewModelBranchDetailFiledWebsiteIsEmptyViewUrlDrawableIcBranchWebCloseWeb = 0;
        int viewModelBranchDetailFiledLandlinePhoneIsEmptyMipmapIcBranchPhoneCloseMipmapIcBranchPhone = 0;
        int viewModelBranchDetailFiledWallpaperIsEmptyViewGoneViewVisibleGone = 0;
        int viewModelBranchDetailFiledIsBusineViewInvisibleViewVisible = 0;
        Drawable tvRentAvailableViewAndroidDrawableShapeMainRentTvRentAvailableViewAndroidDrawableShapeMainRentRent1TvRentAvailableViewAndroidDrawableShapeMainGrayTvRentAvailableViewAndroidDrawableShapeMainGrayRent = null;
        Drawable tvReturnAvailableViewAndroidDrawableShapeMainGrayTvReturnAvailableViewAndroidDrawableShapeMainGrayReturn = null;
        String latLngUtilsGetDistanceStr = null;

        // Values are recomputed on any of the three bits; the setters below use the same test.
        if ((dirtyFlags & 0x7L) != 0) {

            // Commands are read only for a new view model or a full invalidation. For example, a
            // set on branchDetailFiled yields 0x1, 0x1 & 0x6 is 0, and the click handlers are left
            // as they were.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelTimeListAction = viewModel.getTimeListAction();
                    viewModelWebAction = viewModel.getWebAction();
                    viewModelCallAction = viewModel.getCallAction();
                    viewModelFinishAction = viewModel.getFinishAction();
                }
            }

            if (viewModel != null) {
                // read viewModel.branchDetailFiled
                viewModelBranchDetailFiled = viewModel.getBranchDetailFiled();
            }
            // Runs on every pass so that slot 0 follows whichever ObservableField the current
            // model returns; after a model swap, changes to the old model's field no longer reach
            // this binding.
            updateRegistration(0, viewModelBranchDetailFiled);

            if (viewModelBranchDetailFiled != null) {
                viewModelBranchDetailFiledGet = viewModelBranchDetailFiled.get();
            }

            // Everything the views show comes from this one MerchantInfo snapshot.
            if (viewModelBranchDetailFiledGet != null) {
                viewModelBranchDetailFiledLogo = viewModelBranchDetailFiledGet.getLogo();
                viewModelBranchDetailFiledIsBusine = viewModelBranchDetailFiledGet.isBusiness();
                viewModelBranchDetailFiledLng = viewModelBranchDetailFiledGet.getLng();
                viewModelBranchDetailFiledCurrentLatlng = viewModelBranchDetailFiledGet.getCurrentLatlng();
                viewModelBranchDetailFiledLat = viewModelBranchDetailFiledGet.getLat();
                viewModelBranchDetailFiledWebsite = viewModelBranchDetailFiledGet.getWebsite();
                viewModelBranchDetailFiledRecovery = viewModelBranchDetailFiledGet.getRecovery();
                viewModelBranchDetailFiledOpenTime = viewModelBranchDetailFiledGet.getOpenTime();
                viewModelBranchDetailFiledLandlinePhone = viewModelBranchDetailFiledGet.getLandlinePhone();
                viewModelBranchDetailFiledWallpaper = viewModelBranchDetailFiledGet.getWallpaper();
                viewModelBranchDetailFiledBranchName = viewModelBranchDetailFiledGet.getBranchName();
                viewModelBranchDetailFiledAddress = viewModelBranchDetailFiledGet.getAddress();
                viewModelBranchDetailFiledRent = viewModelBranchDetailFiledGet.getRent();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= viewModelBranchDetailFiledIsBusine ? 0x40L : 0x20L;
            }

            // isBusine true hides tvClosed but keeps its space; false, which includes a missing
            // MerchantInfo, shows it.
            viewModelBranchDetailFiledIsBusineViewInvisibleViewVisible = viewModelBranchDetailFiledIsBusine ? View.INVISIBLE : View.VISIBLE;
            viewModelBranchDetailFiledWebsiteIsEmpty = StrUtil.isEmpty(viewModelBranchDetailFiledWebsite);
            viewModelBranchDetailFiledRecoveryInt0 = viewModelBranchDetailFiledRecovery > 0;
            // The recovery count fills the BranchList_Page_ReturnNum string resource, e.g. 2 is
            // passed as the format argument; 0 is still formatted and shown.
            javaLangStringFormatTvReturnAvailableResourcesGetStringR_stringBranchList_Page_ReturnNumViewModelBranchDetailFiledRecovery = tvReturnAvailable.getResources().getString(R.string.BranchList_Page_ReturnNum, Integer.valueOf(viewModelBranchDetailFiledRecovery));
            viewModelBranchDetailFiledLandlinePhoneIsEmpty = StrUtil.isEmpty(viewModelBranchDetailFiledLandlinePhone);
            viewModelBranchDetailFiledWallpaperIsEmpty = StrUtil.isEmpty(viewModelBranchDetailFiledWallpaper);
            viewModelBranchDetailFiledRentInt0 = viewModelBranchDetailFiledRent > 0;
            javaLangStringFormatTvRentAvailableResourcesGetStringR_stringBranchList_Page_RentNumViewModelBranchDetailFiledRent = tvRentAvailable.getResources().getString(R.string.BranchList_Page_RentNum, Integer.valueOf(viewModelBranchDetailFiledRent));

            if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= viewModelBranchDetailFiledWebsiteIsEmpty ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= viewModelBranchDetailFiledRecoveryInt0 ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= viewModelBranchDetailFiledLandlinePhoneIsEmpty ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= viewModelBranchDetailFiledWallpaperIsEmpty ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= viewModelBranchDetailFiledRentInt0 ? 0x100L : 0x80L;
            }

            // With no current position, 0.0 and 0.0 are passed to the distance calculation below.
            if (viewModelBranchDetailFiledCurrentLatlng != null) {
                viewModelBranchDetailFiledCurrentLatlngLongitude = viewModelBranchDetailFiledCurrentLatlng.longitude;
                viewModelBranchDetailFiledCurrentLatlngLatitude = viewModelBranchDetailFiledCurrentLatlng.latitude;
            }

            // An empty website gives the closed web icon, otherwise the normal one; the phone icon
            // below follows the same rule with the landline number.
            viewModelBranchDetailFiledWebsiteIsEmptyViewUrlDrawableIcBranchWebWebViewModelBranchDetailFiledWebsiteIsEmptyViewUrlDrawableIcBranchWebCloseWeb = viewModelBranchDetailFiledWebsiteIsEmpty ? R.mipmap.ic_branch_web_close : R.mipmap.ic_branch_web;
            // A recovery of 2 gives shape_main_return; 0 or a negative count gives
            // shape_main_gray. Rent below picks between shape_main_rent and the same gray shape.
            tvReturnAvailableViewAndroidDrawableShapeMainGrayTvReturnAvailableViewAndroidDrawableShapeMainGrayReturn = viewModelBranchDetailFiledRecoveryInt0 ? (getDrawableFromResource(tvReturnAvailable, R.drawable.shape_main_return)) : (getDrawableFromResource(tvReturnAvailable, R.drawable.shape_main_gray));
            viewModelBranchDetailFiledLandlinePhoneIsEmptyMipmapIcBranchPhoneCloseMipmapIcBranchPhone = viewModelBranchDetailFiledLandlinePhoneIsEmpty ? R.mipmap.ic_branch_phone_close : R.mipmap.ic_branch_phone;
            // ivTopBlur is VISIBLE only when the wallpaper is empty; with a wallpaper it is GONE
            // and takes no space.
            viewModelBranchDetailFiledWallpaperIsEmptyViewGoneViewVisibleGone = viewModelBranchDetailFiledWallpaperIsEmpty ? View.VISIBLE : View.GONE;
            tvRentAvailableViewAndroidDrawableShapeMainRentTvRentAvailableViewAndroidDrawableShapeMainRentRent1TvRentAvailableViewAndroidDrawableShapeMainGrayTvRentAvailableViewAndroidDrawableShapeMainGrayRent = viewModelBranchDetailFiledRentInt0 ? (getDrawableFromResource(tvRentAvailable, R.drawable.shape_main_rent)) : (getDrawableFromResource(tvRentAvailable, R.drawable.shape_main_gray));
            // Turns the branch coordinates and the current position into display text for
            // itemTvMapAvailable.
            latLngUtilsGetDistanceStr = LatLngUtils.getDistanceStr(viewModelBranchDetailFiledLat, viewModelBranchDetailFiledLng, viewModelBranchDetailFiledCurrentLatlngLatitude, viewModelBranchDetailFiledCurrentLatlngLongitude);
        }
        // Applies every value computed above; each view is rewritten on every data pass, whether
        // or not its own value changed.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.branchAddress, viewModelBranchDetailFiledAddress);
            // Loads the logo from its address string through the library image adapter.
            ViewAdapter.setImageUri(this.branchLogo, viewModelBranchDetailFiledLogo, 0, false);
            TextViewBindingAdapter.setText(this.branchName, viewModelBranchDetailFiledBranchName);
            TextViewBindingAdapter.setText(this.branchOpenTime, viewModelBranchDetailFiledOpenTime);
            ViewAdapter.setImageViewResource(this.btPhone, viewModelBranchDetailFiledLandlinePhoneIsEmptyMipmapIcBranchPhoneCloseMipmapIcBranchPhone);
            ViewAdapter.setImageViewResource(this.btWeb, viewModelBranchDetailFiledWebsiteIsEmptyViewUrlDrawableIcBranchWebWebViewModelBranchDetailFiledWebsiteIsEmptyViewUrlDrawableIcBranchWebCloseWeb);
            TextViewBindingAdapter.setText(this.itemTvMapAvailable, latLngUtilsGetDistanceStr);
            this.ivTopBlur.setVisibility(viewModelBranchDetailFiledWallpaperIsEmptyViewGoneViewVisibleGone);
            // The wallpaper string is the banner's only content source.
            com.jalnolio.library_common.binding.viewadapter.banner.ViewAdapter.bannerUrl(this.topBanner, viewModelBranchDetailFiledWallpaper);
            this.tvClosed.setVisibility(viewModelBranchDetailFiledIsBusineViewInvisibleViewVisible);
            ViewBindingAdapter.setBackground(this.tvRentAvailable, tvRentAvailableViewAndroidDrawableShapeMainRentTvRentAvailableViewAndroidDrawableShapeMainRentRent1TvRentAvailableViewAndroidDrawableShapeMainGrayTvRentAvailableViewAndroidDrawableShapeMainGrayRent);
            TextViewBindingAdapter.setText(this.tvRentAvailable, javaLangStringFormatTvRentAvailableResourcesGetStringR_stringBranchList_Page_RentNumViewModelBranchDetailFiledRent);
            ViewBindingAdapter.setBackground(this.tvReturnAvailable, tvReturnAvailableViewAndroidDrawableShapeMainGrayTvReturnAvailableViewAndroidDrawableShapeMainGrayReturn);
            TextViewBindingAdapter.setText(this.tvReturnAvailable, javaLangStringFormatTvReturnAvailableResourcesGetStringR_stringBranchList_Page_ReturnNumViewModelBranchDetailFiledRecovery);
        }
        // branchOpenTime and branchToday share the time-list command, so a click on either runs
        // the same action.
        if ((dirtyFlags & 0x6L) != 0) {

                com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.branchOpenTime, viewModelTimeListAction, false);
                com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.branchToday, viewModelTimeListAction, false);
                com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btPhone, viewModelCallAction, false);
                com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btWeb, viewModelWebAction, false);
                com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivTopBack, viewModelFinishAction, false);
        }
        // Attached only on a full invalidation: mCallback1 is one fixed instance that reads the
        // view model at click time, so a model swap does not require re-attaching it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemTvMapAvailable.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.branchDetailFiled != null
        boolean viewModelBranchDetailFiledJavaLangObjectNull = false;
        // viewModel
        BranchDetailViewModel viewModel = mViewModel;
        // viewModel.branchDetailFiled
        ObservableField<MerchantInfo> viewModelBranchDetailFiled = null;



        // sourceId is not checked because mCallback1, with id 1, is the only callback this binding
        // creates.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelBranchDetailFiled = viewModel.getBranchDetailFiled();

            viewModelBranchDetailFiledJavaLangObjectNull = (viewModelBranchDetailFiled) != (null);
            if (viewModelBranchDetailFiledJavaLangObjectNull) {




                // Passes the field's value at click time, which can be newer than what the views
                // show if a rebind is still pending.
                viewModel.onMapGo(viewModelBranchDetailFiled.get());
            }
        }
    }
}
