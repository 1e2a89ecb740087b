/*
 * Binds the subscription screen's layout to a SubscriptionViewModel. It finds the views once, then
 * keeps a bit set of what has changed. On each rebind it writes the family count into tvFamily and
 * hands the model's item binding, list and adapter to rvList. setViewModel and onFieldChange only
 * set bits and ask for a rebind; executeBindings takes and clears the bits under the lock, then
 * updates only the views those bits touch. updateRegistration keeps the current familyNumField
 * observed, so a new value in it reaches onFieldChange without another setViewModel call.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalnolio.library_common.widget.Headbar;
import com.lordavio.switzerland.R;
import com.lordavio.switzerland.entities.FamilyBean;
import com.lordavio.switzerland.ui.viewmodel.SubscriptionViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivitySubscriptionBindingImpl extends ActivitySubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is nothing to map for includes.
        sIncludes = null;
        // Slot 0 (the root), 1 (tvFamily) and 2 (rvList) are found by their tags, so the ids
        // start at 3.
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the array that mapBindings fills. The constructor casts slots by
        // these same numbers, so changing a number here means changing the matching cast as well.
        sViewsWithIds.put(R.id.headbar, 3);
        sViewsWithIds.put(R.id.vp_subscription, 4);
        sViewsWithIds.put(R.id.ll_subscription, 5);
        sViewsWithIds.put(R.id.ll_rule_one, 6);
        sViewsWithIds.put(R.id.tv_perk_rule_one, 7);
        sViewsWithIds.put(R.id.ll_rule_two, 8);
        sViewsWithIds.put(R.id.tv_perk_rule_two, 9);
        sViewsWithIds.put(R.id.ctl_member, 10);
        sViewsWithIds.put(R.id.tv_plan_type, 11);
        sViewsWithIds.put(R.id.tv_plan_time, 12);
        sViewsWithIds.put(R.id.tv_oval_one, 13);
        sViewsWithIds.put(R.id.tv_perks_one, 14);
        sViewsWithIds.put(R.id.tv_oval_two, 15);
        sViewsWithIds.put(R.id.tv_perks_two, 16);
        sViewsWithIds.put(R.id.iv_family, 17);
        sViewsWithIds.put(R.id.tv_details, 18);
        sViewsWithIds.put(R.id.tv_renew, 19);
    }
    /**
     * The root LinearLayout, taken from slot 0; it is kept so its lookup tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 means familyNumField changed, 0x2 means the model was replaced, and 0x4 means a
     * full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivitySubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array: slots 0 to 19, counting the three tagged views and
        // the 17 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: familyNumField, tracked as local field 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[10]
            , (Headbar) bindings[3]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[18]
            , (TextView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (ViewPager) bindings[4]
            );
        // The tags that let mapBindings find the root, rvList and tvFamily are cleared once the
        // views are in hand.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        this.tvFamily.setTag(null);
        // setRootTag ties this binding to its root view so the binding can be fetched again from
        // that view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills both tvFamily and rvList.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone matches both masks in
                // executeBindings (0x7 and 0x6) and so updates every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind has been requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 5: viewModel variable id
        if (5 == variableId) {
            setViewModel((SubscriptionViewModel) variable);
            return true;
        }
        // Any other id is not a variable of this layout; false tells the caller it was not set.
        return false;
    }

    public void setViewModel(@Nullable SubscriptionViewModel ViewModel) {
        // The field is written before the dirty bit, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells anyone listening to this binding that the viewModel variable changed.
        notifyPropertyChanged(5);
        // Schedules executeBindings; requests made before it runs collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is familyNumField; only fieldId 0 (the whole value replaced) counts.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the data binding library request a rebind for the new value.
            return true;
        }
        // Any other field change is ignored and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being bound sets fresh bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscriptionViewModel viewModel = mViewModel;
        ObservableField<String> viewModelFamilyNumField = null;
        String viewModelFamilyNumFieldGet = null;
        ItemBinding<FamilyBean> viewModelItemBinding = null;
        ObservableList<FamilyBean> viewModelObservableList = null;
        BindingRecyclerViewAdapter<FamilyBean> viewModelAdapter = null;

        // The text depends on every bit. For example, a new familyNumField value sets only 0x1:
        // 0x1 & 0x7 is nonzero, so the text updates, while 0x1 & 0x6 is zero, so the adapter is
        // left alone.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelFamilyNumField = viewModel.getFamilyNumField();
            }
            // When the model changes, this drops the old model's field from observation and
            // observes the new one. With a null model it observes nothing.
            updateRegistration(0, viewModelFamilyNumField);
            if (viewModelFamilyNumField != null) {
                viewModelFamilyNumFieldGet = viewModelFamilyNumField.get();
            }
            // With no model or no value, the text is set to null, which leaves tvFamily empty.
            TextViewBindingAdapter.setText(this.tvFamily, viewModelFamilyNumFieldGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter observes the list itself, so the list is read only with the model.
            if (viewModel != null) {
                viewModelItemBinding = viewModel.getItemBinding();
                viewModelObservableList = viewModel.getObservableList();
                viewModelAdapter = viewModel.getAdapter();
            }
            // With no model, all three values are null. The trailing nulls ask for no custom item
            // ids, view holder factory or differ config.
            BindingRecyclerViewAdapters.setAdapter(this.rvList, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
    }
}
