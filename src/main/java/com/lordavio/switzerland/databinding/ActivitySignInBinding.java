/*
 * Declares the typed binding for the activity_sign_in layout. It holds public final references to
 * the top background image and the container FrameLayout, plus the SignInViewModel. Each static
 * inflate and bind overload ends in inflateInternal or bind with R.layout.activity_sign_in. The
 * overloads without a component pass DataBindingUtil's default component, and a subclass must
 * implement setViewModel.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.SignInViewModel;

public abstract class ActivitySignInBinding extends ViewDataBinding {
    @NonNull
    public final ImageView signinBgTop;
    @NonNull
    public final FrameLayout signinContainer;
    /**
     * Written only through a subclass's setViewModel. getViewModel returns it as stored, which is
     * null before any call.
     */
    @Bindable
    protected SignInViewModel mViewModel;

    protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView signinBgTop, FrameLayout signinContainer) {
        // _localFieldCount tells the base class how many observables the subclass can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.signinBgTop = signinBgTop;
        this.signinContainer = signinContainer;
    }

    public abstract void setViewModel(@Nullable SignInViewModel viewModel);

    @Nullable
    public SignInViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root. With false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches the result.
        return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, null, false, component);
    }

    public static ActivitySignInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_sign_in layout, or the cast fails.
        return (ActivitySignInBinding)bind(component, view, R.layout.activity_sign_in);
    }
}
