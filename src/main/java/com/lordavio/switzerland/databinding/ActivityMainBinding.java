/*
 * Holds typed references to every named view of the main screen, from the drawer layout and bottom
 * scan bar to the branch detail texts, plus the MainViewModel bound to it. A subclass finds these
 * views and hands them to the constructor in name order, so each field is set once and never
 * reassigned. The included navigation menu arrives as its own binding object rather than as a
 * plain view.
 */
package com.lordavio.switzerland.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.allen.library.CircleImageView;
import com.lordavio.switzerland.ui.viewmodel.MainViewModel;

/**
 * Base binding for the activity_main layout: its views in name order, the included navigation
 * menu as ilMenu, and the bound viewModel variable.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull public final CardView cvRenting;
    @NonNull public final DrawerLayout drawerLayout;
    /**
     * Binding of the included menu layout; its views are reached through this object, not through
     * fields of this class.
     */
    @NonNull public final LayoutNavigationMenuBinding ilMenu;
    @NonNull public final ImageView ivBanner;
    @NonNull public final ImageView ivHelp;
    @NonNull public final ImageView ivLocation;
    @NonNull public final ImageView ivLocationNav;
    @NonNull public final ImageView ivLogo;
    @NonNull public final ImageView ivPhone;
    @NonNull public final ImageView ivSearch;
    @NonNull public final ImageView ivWeb;
    @NonNull public final FrameLayout logoFrame;
    @NonNull public final ImageView mainIvScan;
    @NonNull public final CircleImageView mainIvSlide;
    @NonNull public final ImageView mainIvWallet;
    @NonNull public final TextView mainTvScan;
    @NonNull public final RelativeLayout rlBottom;
    @NonNull public final RelativeLayout rlDetails;
    @NonNull public final RelativeLayout rlNavContent;
    /**
     * tvBranchName through tvToday are plain TextViews; nothing in this class sets their text.
     */
    @NonNull public final TextView tvBranchName;
    @NonNull public final TextView tvClosed;
    @NonNull public final TextView tvCount;
    @NonNull public final TextView tvDescription;
    @NonNull public final TextView tvLine;
    @NonNull public final TextView tvNav;
    @NonNull public final TextView tvOpenTime;
    @NonNull public final TextView tvRent;
    @NonNull public final TextView tvReturn;
    @NonNull public final TextView tvToday;

    /**
     * Bindable, so a change of model can be announced to observers of this property.
     */
    @Bindable
    protected MainViewModel mViewModel;

    /**
     * Parameter order must match the order of the arguments the subclass passes; neighbouring
     * parameters of the same type, such as the eight ImageViews, would compile silently if
     * swapped.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cvRenting, DrawerLayout drawerLayout, LayoutNavigationMenuBinding ilMenu,
        ImageView ivBanner, ImageView ivHelp, ImageView ivLocation, ImageView ivLocationNav,
        ImageView ivLogo, ImageView ivPhone, ImageView ivSearch, ImageView ivWeb,
        FrameLayout logoFrame, ImageView mainIvScan, CircleImageView mainIvSlide,
        ImageView mainIvWallet, TextView mainTvScan, RelativeLayout rlBottom,
        RelativeLayout rlDetails, RelativeLayout rlNavContent, TextView tvBranchName,
        TextView tvClosed, TextView tvCount, TextView tvDescription, TextView tvLine,
        TextView tvNav, TextView tvOpenTime, TextView tvRent, TextView tvReturn, TextView tvToday) {
        // _localFieldCount tells the base class how many observable fields the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment is to a final field, so the references cannot change after construction,
        // though the views themselves stay mutable.
        this.cvRenting = cvRenting;
        this.drawerLayout = drawerLayout;
        this.ilMenu = ilMenu;
        this.ivBanner = ivBanner;
        this.ivHelp = ivHelp;
        this.ivLocation = ivLocation;
        this.ivLocationNav = ivLocationNav;
        this.ivLogo = ivLogo;
        this.ivPhone = ivPhone;
        this.ivSearch = ivSearch;
        this.ivWeb = ivWeb;
        this.logoFrame = logoFrame;
        this.mainIvScan = mainIvScan;
        this.mainIvSlide = mainIvSlide;
        this.mainIvWallet = mainIvWallet;
        this.mainTvScan = mainTvScan;
        this.rlBottom = rlBottom;
        this.rlDetails = rlDetails;
        this.rlNavContent = rlNavContent;
        this.tvBranchName = tvBranchName;
        this.tvClosed = tvClosed;
        this.tvCount = tvCount;
        this.tvDescription = tvDescription;
        this.tvLine = tvLine;
        this.tvNav = tvNav;
        this.tvOpenTime = tvOpenTime;
        this.tvRent = tvRent;
        this.tvReturn = tvReturn;
        this.tvToday = tvToday;
    }
}
