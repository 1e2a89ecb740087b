/*
 * Pushes RentProgressViewModel values into the rent progress views. setViewModel and the three
 * observable listeners only set bits in mDirtyFlags and ask for a rebind; executeBindings later
 * takes and clears those bits and recomputes just the view properties whose inputs changed.
 * rentResultField chooses between the success and failure look of the result area and the power id
 * text, rentShowField swaps the renting panel for the result panel, and pbNoField feeds the power
 * id text. The flags are shared, under this object's lock, between the thread calling the setters
 * and the thread running the bind.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;

public class ActivityRentProgressBindingImpl extends ActivityRentProgressBinding {

    /**
     * Lookup for mapBindings of views found by id rather than by a binding tag, with the slot each
     * one takes in the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // headbar takes slot 10 and iv_renting_loading slot 11, after the tagged views in slots 0
        // to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headbar, 10);
        sViewsWithIds.put(R.id.iv_renting_loading, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Bound image from slot 4 with no public field; it is shown and hidden together with
     * tvReportFailed and tvTipContent.
     */
    @NonNull
    private final android.widget.ImageView decorImage;

    public ActivityRentProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 12 view slots from the inflated tree, then the private constructor casts them
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRentProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of listener slots: 0 for rentResultField, 1 for pbNoField and 2 for
        // rentShowField, the same ids used with updateRegistration and onFieldChange. Each index
        // cast below must match the slot mapBindings gave that view.
        super(bindingComponent, root, 3
            , (com.jalnolio.library_common.widget.ChangeButton) bindings[9]
            , (com.jalnolio.library_common.widget.Headbar) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags mapBindings read to locate these views; headbar and
        // ivRentingLoading were located by id and are left alone.
        this.btnResult.setTag(null);
        this.ivResult.setTag(null);
        this.llRenting.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.decorImage = (android.widget.ImageView) bindings[4];
        this.decorImage.setTag(null);
        this.rlResult.setTag(null);
        this.tvPowerId.setTag(null);
        this.tvReportFailed.setTag(null);
        this.tvTipContent.setTag(null);
        this.tvTipResult.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-refresh bit, so the first
        // pass sets every view even before a view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone forces a full pass because every mask tested in executeBindings
                // includes it; it is also the only bit that reapplies the button styling.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a bind pass is still owed; the flags are read under the same lock the
        // setters write under.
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
        // Variable id 5 is the only one this binding accepts and goes to setViewModel; any other
        // id changes nothing and returns false.
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.RentProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.RentProgressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in every mask that reads from the model (0x18, 0x19, 0x1b, 0x1c), so the
            // next pass rereads all three observables and the report command and moves the
            // listeners to the new model's fields; it does not redo the button styling, which
            // needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change; localFieldId is the slot given to
        // updateRegistration and picks which bit to raise.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRentResultField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPbNoField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRentShowField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRentResultField(androidx.databinding.ObservableBoolean ViewModelRentResultField, int fieldId) {
        // Only fieldId 0, the whole-value change ObservableBoolean raises from set, marks bit 0x1;
        // any other id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPbNoField(androidx.databinding.ObservableField<java.lang.String> ViewModelPbNoField, int fieldId) {
        // Same rule for the pbNo text, raising bit 0x2, which executeBindings folds into the 0x1b
        // branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRentShowField(androidx.databinding.ObservableBoolean ViewModelRentShowField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change arriving while this pass runs sets a fresh
        // bit for the next pass instead of being wiped out here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String btnResultText = null;
        boolean viewModelRentResultFieldGet = false;
        // Read once for the pass; when it is null every field stays null and both flags stay
        // false, so the views take the failed look and the renting panel shows.
        com.lordavio.switzerland.ui.viewmodel.RentProgressViewModel viewModel = mViewModel;
        java.lang.String powerIdText = null;
        androidx.databinding.ObservableBoolean viewModelRentShowField = null;
        boolean viewModelRentShowFieldGet = false;
        androidx.databinding.ObservableBoolean viewModelRentResultField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPbNoField = null;
        java.lang.String viewModelPbNoFieldGet = null;
        com.jalnolio.library_common.binding.command.BindingCommand viewModelReportRentAction = null;
        java.lang.String tvPowerIdText = null;
        int resultViewsVisibility = 0;
        int resultImageRes = 0;
        int rlResultVisibility = 0;
        int llRentingVisibility = 0;
        java.lang.String tipResultText = null;

        // 0x1f covers bits 0 to 4, so any change enters; the inner blocks then narrow by their own
        // masks.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 means the model or a full refresh: the report command changes only with the
            // model itself, never with a field.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.reportRentAction
                        viewModelReportRentAction = viewModel.getReportRentAction();
                    }
            }
            // 0x1b is rentResultField, pbNoField, viewModel or full refresh. pbNoField is included
            // because the power id text is built only when the result is true, so its change must
            // recompute the result first.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rentResultField
                        viewModelRentResultField = viewModel.getRentResultField();
                    }
                    // Points listener slot 0 at the current field; passing null, as with no model,
                    // drops the old listener.
                    updateRegistration(0, viewModelRentResultField);

                    if (viewModelRentResultField != null) {
                        // read viewModel.rentResultField.get()
                        viewModelRentResultFieldGet = viewModelRentResultField.get();
                    }

                // The bits above 0x10 only record which branch this pass took; they live in the
                // local copy and never reach mDirtyFlags.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelRentResultFieldGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                // 0x4000 is the one branch bit read later: set when the result is true, it makes
                // the pass read pbNoField and format the power id.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(viewModelRentResultFieldGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // Worked case: with the result true the button reads Rent_Progress_Page_Done, the
                // decor image, tvReportFailed and tvTipContent become VISIBLE, ivResult gets
                // ic_rent_progress_success and tvTipResult reads Rent_Progress_Page_Success; with
                // false they get Scan_Rent, GONE, the failed icon and the failed text.
                if((dirtyFlags & 0x19L) != 0) {

                        // read viewModel.rentResultField.get() ? @string/Rent_Progress_Page_Done : @string/Rent_Progress_Page_Scan_Rent
                        btnResultText = ((viewModelRentResultFieldGet) ? (btnResult.getResources().getString(R.string.Rent_Progress_Page_Done)) : (btnResult.getResources().getString(R.string.Rent_Progress_Page_Scan_Rent)));
                        // read viewModel.rentResultField.get() ? View.VISIBLE : View.GONE
                        resultViewsVisibility = ((viewModelRentResultFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.rentResultField.get() ? @mipmap/ic_rent_progress_success : @mipmap/ic_rent_progress_failed
                        resultImageRes = ((viewModelRentResultFieldGet) ? (R.mipmap.ic_rent_progress_success) : (R.mipmap.ic_rent_progress_failed));
                        // read viewModel.rentResultField.get() ? @string/Rent_Progress_Page_Success : @string/Rent_Progress_Page_failed
                        tipResultText = ((viewModelRentResultFieldGet) ? (tvTipResult.getResources().getString(R.string.Rent_Progress_Page_Success)) : (tvTipResult.getResources().getString(R.string.Rent_Progress_Page_failed)));
                }
            }
            // 0x1c is rentShowField, viewModel or full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rentShowField
                        viewModelRentShowField = viewModel.getRentShowField();
                    }
                    // Listener slot 2 follows the current rentShowField, or is dropped when it is
                    // null.
                    updateRegistration(2, viewModelRentShowField);

                    if (viewModelRentShowField != null) {
                        // read viewModel.rentShowField.get()
                        viewModelRentShowFieldGet = viewModelRentShowField.get();
                    }

                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelRentShowFieldGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }


                // The two panels are exclusive: rentShowField true gives rlResult VISIBLE and
                // llRenting GONE, false gives the reverse.
                if((dirtyFlags & 0x1cL) != 0) {

                        // read viewModel.rentShowField.get() ? View.VISIBLE : View.GONE
                        rlResultVisibility = ((viewModelRentShowFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.rentShowField.get() ? View.GONE : View.VISIBLE
                        llRentingVisibility = ((viewModelRentShowFieldGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
        }

        // Runs only when the result is true in this pass; pbNoField is then listened to on slot 1
        // and its value, which may be null, becomes the format argument of
        // Rent_Progress_Page_PowerID.
        if ((dirtyFlags & 0x4000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pbNoField
                        viewModelPbNoField = viewModel.getPbNoField();
                    }
                    updateRegistration(1, viewModelPbNoField);

                    if (viewModelPbNoField != null) {
                        // read viewModel.pbNoField.get()
                        viewModelPbNoFieldGet = viewModelPbNoField.get();
                    }

                    // read @string/Rent_Progress_Page_PowerID
                    powerIdText = tvPowerId.getResources().getString(R.string.Rent_Progress_Page_PowerID, viewModelPbNoFieldGet);
        }
        // With the result false powerIdText stays null and is not used; tvPowerId shows
        // Rent_Progress_Page_Rent_Again instead.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read viewModel.rentResultField.get() ? @string/Rent_Progress_Page_PowerID : @string/Rent_Progress_Page_Rent_Again
                tvPowerIdText = ((viewModelRentResultFieldGet) ? (powerIdText) : (tvPowerId.getResources().getString(R.string.Rent_Progress_Page_Rent_Again)));
        }
        // Views are written only after all values are computed, each group under the same mask as
        // its inputs, so a change to one field touches only its own views.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnResult, btnResultText);
            com.jalnolio.library_common.binding.viewadapter.image.ViewAdapter.setImageViewResource(this.ivResult, resultImageRes);
            this.decorImage.setVisibility(resultViewsVisibility);
            this.tvReportFailed.setVisibility(resultViewsVisibility);
            this.tvTipContent.setVisibility(resultViewsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTipResult, tipResultText);
        }
        // Only a full refresh applies the common button styling and enables btnResult; setting a
        // new view model alone does not redo it.
        if ((dirtyFlags & 0x10L) != 0) {

            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnAttributes(this.btnResult, true);
            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnEnable(this.btnResult, true);
        }
        // Both panel visibilities are written together so the two never show at once.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.llRenting.setVisibility(llRentingVisibility);
            this.rlResult.setVisibility(rlResultVisibility);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPowerId, tvPowerIdText);
        }
        // The report command is attached to tvReportFailed whenever the model changes; with a null
        // model the command passed is null.
        if ((dirtyFlags & 0x18L) != 0) {

            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvReportFailed, viewModelReportRentAction, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rentResultField
        flag 1 (0x2L): viewModel.pbNoField
        flag 2 (0x4L): viewModel.rentShowField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
