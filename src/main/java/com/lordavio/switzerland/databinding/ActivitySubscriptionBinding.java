/*
 * Holds typed references to the subscription screen's views: a member panel, a pager and a list,
 * the family entry, two rule rows with perk texts, and the plan type, time and renew texts, plus a
 * SubscriptionViewModel. A subclass passes the views to the constructor in name order. Each field
 * is final, so the references are fixed after construction while the views themselves stay
 * mutable.
 */
package com.lordavio.switzerland.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalnolio.library_common.widget.Headbar;
import com.lordavio.switzerland.ui.viewmodel.SubscriptionViewModel;

/**
 * Base binding for the activity_subscription layout: its views in name order and the bound
 * viewModel variable.
 */
public abstract class ActivitySubscriptionBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout ctlMember;
    @NonNull public final Headbar headbar;
    @NonNull public final ImageView ivFamily;
    @NonNull public final LinearLayout llRuleOne;
    @NonNull public final LinearLayout llRuleTwo;
    @NonNull public final LinearLayout llSubscription;
    /**
     * rvList and vpSubscription come without adapters; nothing in this class fills them.
     */
    @NonNull public final RecyclerView rvList;
    @NonNull public final TextView tvDetails;
    @NonNull public final TextView tvFamily;
    @NonNull public final TextView tvOvalOne;
    @NonNull public final TextView tvOvalTwo;
    @NonNull public final TextView tvPerkRuleOne;
    @NonNull public final TextView tvPerkRuleTwo;
    @NonNull public final TextView tvPerksOne;
    @NonNull public final TextView tvPerksTwo;
    @NonNull public final TextView tvPlanTime;
    @NonNull public final TextView tvPlanType;
    @NonNull public final TextView tvRenew;
    @NonNull public final ViewPager vpSubscription;

    /**
     * Bindable, so a change of model can be announced to observers of this property.
     */
    @Bindable
    protected SubscriptionViewModel mViewModel;

    /**
     * Parameters follow name order; the nine TextViews sit next to each other and share a type, so
     * passing them out of order compiles and puts text in the wrong place.
     */
    protected ActivitySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout ctlMember, Headbar headbar, ImageView ivFamily, LinearLayout llRuleOne,
        LinearLayout llRuleTwo, LinearLayout llSubscription, RecyclerView rvList,
        TextView tvDetails, TextView tvFamily, TextView tvOvalOne, TextView tvOvalTwo,
        TextView tvPerkRuleOne, TextView tvPerkRuleTwo, TextView tvPerksOne, TextView tvPerksTwo,
        TextView tvPlanTime, TextView tvPlanType, TextView tvRenew, ViewPager vpSubscription) {
        // _localFieldCount tells the base class how many observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctlMember = ctlMember;
        this.headbar = headbar;
        this.ivFamily = ivFamily;
        this.llRuleOne = llRuleOne;
        this.llRuleTwo = llRuleTwo;
        this.llSubscription = llSubscription;
        this.rvList = rvList;
        this.tvDetails = tvDetails;
        this.tvFamily = tvFamily;
        this.tvOvalOne = tvOvalOne;
        this.tvOvalTwo = tvOvalTwo;
        this.tvPerkRuleOne = tvPerkRuleOne;
        this.tvPerkRuleTwo = tvPerkRuleTwo;
        this.tvPerksOne = tvPerksOne;
        this.tvPerksTwo = tvPerksTwo;
        this.tvPlanTime = tvPlanTime;
        this.tvPlanType = tvPlanType;
        this.tvRenew = tvRenew;
        this.vpSubscription = vpSubscription;
    }
}
