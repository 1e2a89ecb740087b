/*
 * Holds typed references to the profile screen's views: the avatar, the rows for camera, nickname,
 * gender, adult, email and phone with their value texts, the Facebook and Google buttons and a
 * divider, plus the ProfileViewModel. A subclass passes the views to the constructor in name
 * order, and each field is final once set.
 */
package com.lordavio.switzerland.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.allen.library.CircleImageView;
import com.jalnolio.library_common.widget.Headbar;
import com.lordavio.switzerland.ui.viewmodel.ProfileViewModel;

/**
 * Base binding for the activity_profile layout: its views in name order and the bound viewModel
 * variable.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
    /**
     * btFacebook and btGoogle are ImageViews, not Buttons, and nothing in this class attaches
     * click handling to them.
     */
    @NonNull public final ImageView btFacebook;
    @NonNull public final ImageView btGoogle;
    @NonNull public final Headbar headbar;
    @NonNull public final CircleImageView ivAvatar;
    @NonNull public final LinearLayout llContainer;
    @NonNull public final LinearLayout llPlatform;
    @NonNull public final RelativeLayout rlAdult;
    @NonNull public final RelativeLayout rlCamera;
    @NonNull public final RelativeLayout rlEmail;
    @NonNull public final RelativeLayout rlGender;
    @NonNull public final RelativeLayout rlNickname;
    @NonNull public final RelativeLayout rlPhone;
    @NonNull public final TextView tvAdult;
    @NonNull public final TextView tvEmail;
    @NonNull public final TextView tvGender;
    @NonNull public final TextView tvNickname;
    @NonNull public final TextView tvPhone;
    /**
     * viewLine is typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull public final View viewLine;

    @Bindable
    protected ProfileViewModel mViewModel;

    /**
     * Parameter order must match the subclass's argument order; the six RelativeLayouts and five
     * TextViews share types, so a swap still compiles.
     */
    protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btFacebook, ImageView btGoogle, Headbar headbar, CircleImageView ivAvatar,
        LinearLayout llContainer, LinearLayout llPlatform, RelativeLayout rlAdult,
        RelativeLayout rlCamera, RelativeLayout rlEmail, RelativeLayout rlGender,
        RelativeLayout rlNickname, RelativeLayout rlPhone, TextView tvAdult, TextView tvEmail,
        TextView tvGender, TextView tvNickname, TextView tvPhone, View viewLine) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btFacebook = btFacebook;
        this.btGoogle = btGoogle;
        this.headbar = headbar;
        this.ivAvatar = ivAvatar;
        this.llContainer = llContainer;
        this.llPlatform = llPlatform;
        this.rlAdult = rlAdult;
        this.rlCamera = rlCamera;
        this.rlEmail = rlEmail;
        this.rlGender = rlGender;
        this.rlNickname = rlNickname;
        this.rlPhone = rlPhone;
        this.tvAdult = tvAdult;
        this.tvEmail = tvEmail;
        this.tvGender = tvGender;
        this.tvNickname = tvNickname;
        this.tvPhone = tvPhone;
        this.viewLine = viewLine;
    }
}
