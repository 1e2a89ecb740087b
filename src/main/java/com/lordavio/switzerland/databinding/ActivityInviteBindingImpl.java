/*
 * Binds the invite screen's layout to an InviteViewModel, mapping 28 view slots and updating only
 * the views whose inputs changed. setViewModel, invalidateAll and the observable callbacks routed
 * through onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * reads and clears those bits under the lock. It then re-reads the model's three rank fields,
 * ranking list and invite field, re-registers listeners on whatever observables it finds, and
 * pushes text, icons and the list adapter into the views. Each observable owns one local slot (0
 * to 4) and the dirty bit of the same index (0x1 to 0x10).
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;

/**
 * Inherits the public view fields (btInvite, rvRank, tvAmount and the rest) and mViewModel from
 * ActivityInviteBinding, then fills and reads them.
 */
public class ActivityInviteBindingImpl extends ActivityInviteBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression are found by id and stored in slots 13
        // to 27; slots 0 to 12 are left for the views that carry expressions.
        sViewsWithIds.put(R.id.headbar, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.ll_amount, 15);
        sViewsWithIds.put(R.id.tv_wallet, 16);
        sViewsWithIds.put(R.id.iv_bg, 17);
        sViewsWithIds.put(R.id.ctl_step, 18);
        sViewsWithIds.put(R.id.tv_cash, 19);
        sViewsWithIds.put(R.id.tv_invite_content, 20);
        sViewsWithIds.put(R.id.tv_num_one, 21);
        sViewsWithIds.put(R.id.tv_num_two, 22);
        sViewsWithIds.put(R.id.tv_num_three, 23);
        sViewsWithIds.put(R.id.tv_share, 24);
        sViewsWithIds.put(R.id.tv_registered, 25);
        sViewsWithIds.put(R.id.tv_subscribed, 26);
        sViewsWithIds.put(R.id.rl_rank, 27);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Slot number equals the suffix: mboundView2 to 4, 5 to 7 and 8 to 10 receive the icon,
     * nickname and price of ranks one, two and three, as executeBindings writes them.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final TextView mboundView9;

    /**
     * mapBindings walks the root once and fills a 28-entry array, one entry per slot 0 to 27,
     * which the private constructor casts into typed fields.
     */
    public ActivityInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, matching the five cases in onFieldChange.
        // The view arguments follow the base constructor's parameter order rather than slot order;
        // for example, slot 23 comes before slot 22.
        super(bindingComponent, root, 5
            , (com.jalnolio.library_common.widget.ChangeButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.jalnolio.library_common.widget.Headbar) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        // Clearing the tag on each bound view removes the marker that mapBindings used to locate
        // it.
        this.btInvite.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rvRank.setTag(null);
        this.tvAmount.setTag(null);
        // setRootTag links the root back to this binding. invalidateAll then schedules the first
        // full pass and replaces the all-ones starting value of mDirtyFlags with 0x40.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x40 rather than all bits. Every group mask in executeBindings (0x61, 0x62,
     * 0x64, 0x68, 0x70) contains 0x40, so this one bit re-reads every value, and it alone also
     * triggers the button setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True between any change or setViewModel and the executeBindings pass that zeroes the bits.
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

    /**
     * Variable id 5 is the id that setViewModel also announces through notifyPropertyChanged. Any
     * other id returns false and changes nothing. A non-null value that is not an InviteViewModel
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.InviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in every group mask, so the next pass re-reads all five observables from the new
     * model and moves the listeners to them. A null model makes every value null before it is
     * written to the views.
     */
    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.InviteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Routes observable callbacks by the slot given to updateRegistration: slots 0 to 2 are the
     * rank fields, 3 is the ranking list and 4 is the invite field. Unknown slots return false,
     * which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRank1Field((androidx.databinding.ObservableField<com.lordavio.switzerland.entities.Rank>) object, fieldId);
            case 1 :
                return onChangeViewModelRank2Field((androidx.databinding.ObservableField<com.lordavio.switzerland.entities.Rank>) object, fieldId);
            case 2 :
                return onChangeViewModelRank3Field((androidx.databinding.ObservableField<com.lordavio.switzerland.entities.Rank>) object, fieldId);
            case 3 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.lordavio.switzerland.entities.Rank>) object, fieldId);
            case 4 :
                return onChangeViewModelInviteField((androidx.databinding.ObservableField<com.lordavio.switzerland.entities.InviteRankRes>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change an ObservableField reports on set(). Only that id marks
     * bit 0x1 and returns true so the base class requests a rebind; other property ids are
     * ignored.
     */
    private boolean onChangeViewModelRank1Field(androidx.databinding.ObservableField<com.lordavio.switzerland.entities.Rank> ViewModelRank1Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for rank one, with bit 0x2.
     */
    private boolean onChangeViewModelRank2Field(androidx.databinding.ObservableField<com.lordavio.switzerland.entities.Rank> ViewModelRank2Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for rank one, with bit 0x4.
     */
    private boolean onChangeViewModelRank3Field(androidx.databinding.ObservableField<com.lordavio.switzerland.entities.Rank> ViewModelRank3Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * List element inserts, removals and replacements also arrive with fieldId 0, so any edit of
     * the list sets 0x8 and re-runs the RecyclerView adapter block.
     */
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.lordavio.switzerland.entities.Rank> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the rank fields, with bit 0x10, which refreshes tvAmount.
     */
    private boolean onChangeViewModelInviteField(androidx.databinding.ObservableField<com.lordavio.switzerland.entities.InviteRankRes> ViewModelInviteField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and zeroed under the lock before any view is touched. A change that
     * arrives while views are being written therefore sets fresh bits and causes another pass
     * instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null, so a missing model, field or rank flows through as null text or
        // icon rather than leaving the old value in place.
        java.lang.String viewModelRank1FieldGetAmount = null;
        com.lordavio.switzerland.entities.Rank viewModelRank1FieldGet = null;
        com.lordavio.switzerland.entities.Rank viewModelRank2FieldGet = null;
        java.lang.String viewModelInviteFieldAmount = null;
        android.text.Spanned androidTextHtmlFromHtmlViewModelRank1FieldGetAmountMboundView4Resou = null;
        android.text.Spanned androidTextHtmlFromHtmlViewModelRank2FieldGetAmountMboundView7Resou = null;
        java.lang.String viewModelRank2FieldGetNickname = null;
        java.lang.String viewModelRank2FieldGetAmount = null;
        java.lang.String viewModelRank2FieldGetIcon = null;
        com.lordavio.switzerland.entities.Rank viewModelRank3FieldGet = null;
        com.lordavio.switzerland.ui.viewmodel.InviteViewModel viewModel = mViewModel;
        android.text.Spanned androidTextHtmlFromHtmlViewModelRank3FieldGetAmountMboundView10Resou = null;
        java.lang.String mboundView4ResourcesGetStringR1 = null;
        java.lang.String mboundView7ResourcesGetStringR1 = null;
        java.lang.String mboundView10ResourcesGetStringR1 = null;
        java.lang.String viewModelRank3FieldGetIcon = null;
        java.lang.String viewModelRank1FieldGetNickname = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.lordavio.switzerland.entities.Rank> viewModelItemBinding = null;
        java.lang.String viewModelRank1FieldGetIcon = null;
        java.lang.String viewModelRank3FieldGetAmount = null;
        com.lordavio.switzerland.entities.InviteRankRes viewModelInviteFieldGet = null;
        androidx.databinding.ObservableField<com.lordavio.switzerland.entities.Rank> viewModelRank1Field = null;
        java.lang.String viewModelRank3FieldGetNickname = null;
        androidx.databinding.ObservableField<com.lordavio.switzerland.entities.Rank> viewModelRank2Field = null;
        androidx.databinding.ObservableField<com.lordavio.switzerland.entities.Rank> viewModelRank3Field = null;
        androidx.databinding.ObservableField<com.lordavio.switzerland.entities.InviteRankRes> viewModelInviteField = null;
        androidx.databinding.ObservableList<com.lordavio.switzerland.entities.Rank> viewModelObservableList = null;

        // 0x7f covers all seven bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Rank one group: mask 0x61 is its field bit 0x1 plus model 0x20 plus invalidate 0x40.
            // Example: rank2Field.set(...) sets only 0x2, so 0x2 & 0x61 is 0 and this block is
            // skipped while the 0x62 block runs.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rank1Field
                    viewModelRank1Field = viewModel.getRank1Field();
                }
                // Runs even when the field is null. It re-points slot 0 at the model's current
                // rank1Field, or drops the slot, so set() calls on a replaced field object still
                // reach onChangeViewModelRank1Field.
                updateRegistration(0, viewModelRank1Field);


                if (viewModelRank1Field != null) {
                    // read viewModel.rank1Field.get()
                    viewModelRank1FieldGet = viewModelRank1Field.get();
                }


                // If the rank is null, the amount stays null and is still passed to
                // Invite_Page_Price. The formatted string then goes through Html.fromHtml, so
                // markup in the resource shows as styled text.
                if (viewModelRank1FieldGet != null) {
                    // read viewModel.rank1Field.get().icon
                    viewModelRank1FieldGetIcon = viewModelRank1FieldGet.getIcon();
                    // read viewModel.rank1Field.get().amount
                    viewModelRank1FieldGetAmount = viewModelRank1FieldGet.getAmount();
                    // read viewModel.rank1Field.get().nickname
                    viewModelRank1FieldGetNickname = viewModelRank1FieldGet.getNickname();
                }


                // read @string/Invite_Page_Price
                mboundView4ResourcesGetStringR1 = mboundView4.getResources().getString(R.string.Invite_Page_Price, viewModelRank1FieldGetAmount);
                // read android.text.Html.fromHtml(@string/Invite_Page_Price, viewModel.rank1Field.get().amount)
                androidTextHtmlFromHtmlViewModelRank1FieldGetAmountMboundView4Resou = android.text.Html.fromHtml(mboundView4ResourcesGetStringR1);
            }
            // Rank two repeats the rank-one steps with bit 0x2, slot 1 and mboundView7 for the
            // price.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rank2Field
                    viewModelRank2Field = viewModel.getRank2Field();
                }
                updateRegistration(1, viewModelRank2Field);


                if (viewModelRank2Field != null) {
                    // read viewModel.rank2Field.get()
                    viewModelRank2FieldGet = viewModelRank2Field.get();
                }


                if (viewModelRank2FieldGet != null) {
                    // read viewModel.rank2Field.get().amount
                    viewModelRank2FieldGetAmount = viewModelRank2FieldGet.getAmount();
                    // read viewModel.rank2Field.get().nickname
                    viewModelRank2FieldGetNickname = viewModelRank2FieldGet.getNickname();
                    // read viewModel.rank2Field.get().icon
                    viewModelRank2FieldGetIcon = viewModelRank2FieldGet.getIcon();
                }


                // read @string/Invite_Page_Price
                mboundView7ResourcesGetStringR1 = mboundView7.getResources().getString(R.string.Invite_Page_Price, viewModelRank2FieldGetAmount);
                // read android.text.Html.fromHtml(@string/Invite_Page_Price, viewModel.rank2Field.get().amount)
                androidTextHtmlFromHtmlViewModelRank2FieldGetAmountMboundView7Resou = android.text.Html.fromHtml(mboundView7ResourcesGetStringR1);
            }
            // Rank three uses bit 0x4, slot 2 and mboundView10 for the price.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rank3Field
                    viewModelRank3Field = viewModel.getRank3Field();
                }
                updateRegistration(2, viewModelRank3Field);


                if (viewModelRank3Field != null) {
                    // read viewModel.rank3Field.get()
                    viewModelRank3FieldGet = viewModelRank3Field.get();
                }


                if (viewModelRank3FieldGet != null) {
                    // read viewModel.rank3Field.get().nickname
                    viewModelRank3FieldGetNickname = viewModelRank3FieldGet.getNickname();
                    // read viewModel.rank3Field.get().amount
                    viewModelRank3FieldGetAmount = viewModelRank3FieldGet.getAmount();
                    // read viewModel.rank3Field.get().icon
                    viewModelRank3FieldGetIcon = viewModelRank3FieldGet.getIcon();
                }


                // read @string/Invite_Page_Price
                mboundView10ResourcesGetStringR1 = mboundView10.getResources().getString(R.string.Invite_Page_Price, viewModelRank3FieldGetAmount);
                // read android.text.Html.fromHtml(@string/Invite_Page_Price, viewModel.rank3Field.get().amount)
                androidTextHtmlFromHtmlViewModelRank3FieldGetAmountMboundView10Resou = android.text.Html.fromHtml(mboundView10ResourcesGetStringR1);
            }
                // Mask 0x68. The item binding is read only here, so a new itemBinding on the same
                // model is picked up only after setViewModel, invalidateAll or a list change.
                if ((dirtyFlags & 0x68L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            viewModelItemBinding = viewModel.getItemBinding();
                            // read viewModel.observableList
                            viewModelObservableList = viewModel.getObservableList();
                        }
                        // Listening on the list itself routes element changes to slot 3, so the
                        // adapter block runs again.
                        updateRegistration(3, viewModelObservableList);
                }

                // Mask 0x70; only the amount of the invite value is used, for tvAmount.
                if ((dirtyFlags & 0x70L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.inviteField
                            viewModelInviteField = viewModel.getInviteField();
                        }
                        updateRegistration(4, viewModelInviteField);


                        if (viewModelInviteField != null) {
                            // read viewModel.inviteField.get()
                            viewModelInviteFieldGet = viewModelInviteField.get();
                        }


                        if (viewModelInviteFieldGet != null) {
                            // read viewModel.inviteField.get().amount
                            viewModelInviteFieldAmount = viewModelInviteFieldGet.getAmount();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on invalidateAll (bit 0x40). Both calls take the constant true and depend
            // on no model value, so setViewModel alone does not repeat them.
            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnAttributes(this.btInvite, true);
            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnEnable(this.btInvite, true);
        }
        // Writes are gated by the same masks as the reads, so each view is written only when one
        // of its inputs may have changed. The groups touch disjoint views, so their order does not
        // matter.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, androidTextHtmlFromHtmlViewModelRank3FieldGetAmountMboundView10Resou);
            com.jalnolio.library_common.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView8, viewModelRank3FieldGetIcon, R.mipmap.ic_avatar, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelRank3FieldGetNickname);
        }
        // Rank one row: the icon goes to mboundView2, the nickname to mboundView3 and the
        // formatted price to mboundView4. R.mipmap.ic_avatar is passed along with the icon.
        if ((dirtyFlags & 0x61L) != 0) {

            com.jalnolio.library_common.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView2, viewModelRank1FieldGetIcon, R.mipmap.ic_avatar, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelRank1FieldGetNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidTextHtmlFromHtmlViewModelRank1FieldGetAmountMboundView4Resou);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.jalnolio.library_common.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView5, viewModelRank2FieldGetIcon, R.mipmap.ic_avatar, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelRank2FieldGetNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, androidTextHtmlFromHtmlViewModelRank2FieldGetAmountMboundView7Resou);
        }
        // Re-attaches rvRank to the current item binding and list. The adapter, item ids, view
        // holder factory and differ config are all passed as null.
        if ((dirtyFlags & 0x68L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvRank, viewModelItemBinding, viewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        // tvAmount receives null text when the model, the invite field or its value is missing.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, viewModelInviteFieldAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rank1Field
        flag 1 (0x2L): viewModel.rank2Field
        flag 2 (0x4L): viewModel.rank3Field
        flag 3 (0x8L): viewModel.observableList
        flag 4 (0x10L): viewModel.inviteField
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
