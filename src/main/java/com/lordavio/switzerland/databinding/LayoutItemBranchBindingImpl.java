/*
 * Binds one branch row of a list: from a MerchantInfo item it fills the name, address, opening
 * time, logo, rent and return counts, a closing label and a distance string, and it sends two
 * kinds of click to a MerchantListener. The setters set bits in mDirtyFlags under this object's
 * lock and then request a rebind. executeBindings later takes and clears those bits, and it only
 * touches the views whose mask matches. The two click wrappers are built once in the constructor
 * and attached on the first pass. They read mItem and mListener at click time, so a later setter
 * call takes effect without attaching them again.
 */
package com.lordavio.switzerland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordavio.switzerland.R;

/**
 * Implements the OnClickListener.Listener callback so that both click wrappers can call back into
 * _internalCallbackOnClick with their source id.
 */
public class LayoutItemBranchBindingImpl extends LayoutItemBranchBinding implements com.lordavio.switzerland.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the two views that have an id but no bound expression, so that mapBindings can put
        // them into slots 9 and 10 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_today, 9);
        sViewsWithIds.put(R.id.item_cl_mapAvailable, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public LayoutItemBranchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views into an 11-slot array. Slots 0 to 8 are found by their
        // binding tags and slots 9 and 10 through the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutItemBranchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing in this layout is observed. The order of the array
        // slots must match the order of the view parameters in the parent constructor.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Tags are only needed by mapBindings to find the views, so each tag is cleared once its
        // view has been captured.
        this.itemBranchAddress.setTag(null);
        this.itemBranchName.setTag(null);
        this.itemBranchOpenTime.setTag(null);
        this.itemIvLogo.setTag(null);
        this.itemTvClosing.setTag(null);
        this.itemTvMapAvailable.setTag(null);
        this.itemTvRentAvailable.setTag(null);
        this.itemTvReturnAvailable.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.lordavio.switzerland.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.lordavio.switzerland.generated.callback.OnClickListener(this, 2);
        // Must run after both callbacks exist, because the first executeBindings pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. It is part of the 0x5 mask for the text and
                // logo and is the whole 0x4 mask for the listeners, so one pass updates every
                // view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 maps to the item and id 3 to the listener, matching the ids the setters pass to
        // notifyPropertyChanged. Any other id returns false, which tells the caller that this
        // layout has no such variable.
        if (2 == variableId) {
            setItem((com.lordavio.switzerland.entities.MerchantInfo) variable);
        }
        else if (3 == variableId) {
            setListener((com.lordavio.switzerland.ui.adapter.callback.MerchantListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lordavio.switzerland.entities.MerchantInfo Item) {
        // Bit 0x1 marks the item as changed. Because of it, the 0x5 mask in executeBindings
        // re-reads every item property on the next pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setListener(@Nullable com.lordavio.switzerland.ui.adapter.callback.MerchantListener Listener) {
        // Bit 0x2 is not part of any mask in executeBindings, so changing the listener redraws
        // nothing. Clicks pick up the new listener from mListener directly.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during the pass then
        // sets fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBranchNameGetBranchName = null;
        com.lordavio.switzerland.entities.MerchantInfo item = mItem;
        java.lang.String taddress = null;
        java.lang.String topenTime = null;
        double itemLat = 0.0;
        java.lang.String recoveryRecovery = null;
        java.lang.String rentRent = null;
        int rentRent_v = 0;
        int recoveryRecovery_v = 0;
        com.google.android.gms.maps.model.LatLng latlng = null;
        double itemLng = 0.0;
        boolean itemIsBusiness = false;
        int itemTvClosingAndroidVisibility = 0;

        double latlngLatitude = 0.0;
        java.lang.String latlngDistance = null;
        java.lang.String logo = null;
        com.lordavio.switzerland.ui.adapter.callback.MerchantListener listener = mListener;
        double latlngLongitude = 0.0;

        // 0x5 means the item changed (0x1) or a full refresh (0x4). A change of the listener alone
        // (0x2) skips all of this work.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every local keeps its default. The strings stay null, both
                // counts stay 0 and isBusiness stays false, so the texts clear, the counts format
                // as 0 and the closing label is shown.
                if (item != null) {
                    // read item.branchName
                    itemBranchNameGetBranchName = item.getBranchName();
                    // read item.recovery
                    recoveryRecovery_v = item.getRecovery();
                    // read item.address
                    taddress = item.getAddress();
                    // read item.openTime
                    topenTime = item.getOpenTime();
                    // read item.lat
                    itemLat = item.getLat();
                    // read item.currentLatlng
                    latlng = item.getCurrentLatlng();
                    // read item.lng
                    itemLng = item.getLng();
                    // read item.business
                    itemIsBusiness = item.isBusiness();
                    // read item.logo
                    logo = item.getLogo();
                    // read item.rent
                    rentRent_v = item.getRent();
                }


                // Records in the local copy which branch of the business test was taken: 0x10 when
                // it is a business and 0x8 when it is not.
                if ((dirtyFlags & 0x5L) != 0) {
                    if(itemIsBusiness) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read @string/BranchList_Page_ReturnNum
                recoveryRecovery = itemTvReturnAvailable.getResources().getString(R.string.BranchList_Page_ReturnNum, recoveryRecovery_v);
                // read item.business ? View.INVISIBLE : View.VISIBLE
                itemTvClosingAndroidVisibility = ((itemIsBusiness) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read @string/BranchList_Page_RentNum
                rentRent = itemTvRentAvailable.getResources().getString(R.string.BranchList_Page_RentNum, rentRent_v);
            // When currentLatlng is null, both coordinates stay 0.0. getDistanceStr then measures
            // from (0.0, 0.0), so an item at (47.0, 8.0) is compared with that point.
            if(latlng != null) {
                // read currentLatlng.longitude
                latlngLongitude =  latlng.longitude;
                // read currentLatlng.latitude
                latlngLatitude =  latlng.latitude;
            }


            // read LatLngUtils.getDistanceStr(item.lat,item.lng,currentLatlng.latitude,currentLatlng.longitude)
            latlngDistance = com.lordavio.switzerland.utils.LatLngUtils.getDistanceStr(itemLat,itemLng,latlngLatitude,latlngLongitude);
        }
        // All item-driven views are updated together under the same 0x5 mask, using the values
        // read above.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBranchAddress, taddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBranchName, itemBranchNameGetBranchName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBranchOpenTime, topenTime);
            com.jalnolio.library_common.binding.viewadapter.image.ViewAdapter.setImageUri(this.itemIvLogo, logo, R.mipmap.ic_logo_default, false);
            // When isBusiness is true the closing label becomes INVISIBLE, which keeps its space
            // in the layout. When it is false the label is VISIBLE.
            this.itemTvClosing.setVisibility(itemTvClosingAndroidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTvMapAvailable, latlngDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTvRentAvailable, rentRent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTvReturnAvailable, recoveryRecovery);
        }
        // The listeners are attached only when the 0x4 bit is set, that is on the first pass or
        // after invalidateAll. A later item or listener change does not attach them again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemTvMapAvailable.setOnClickListener(mCallback3);
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // item
        com.lordavio.switzerland.entities.MerchantInfo item = mItem;
        // listener
        com.lordavio.switzerland.ui.adapter.callback.MerchantListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;



        // Case 2 comes from the distance text and calls onMapGo. Case 1 comes from the whole row
        // and calls onResult. Each case does nothing when the listener is null, but it still
        // passes on the item even when the item is null.
        switch(sourceId) {
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onMapGo(item);
                }
                break;
            }
            case 1: {
                // listener != null
                listenerJavaLangObjectNull1 = (listener) != (null);
                if (listenerJavaLangObjectNull1) {




                    listener.onResult(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag 3 (0x8L): item.business ? View.INVISIBLE : View.VISIBLE
        flag 4 (0x10L): item.business ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
