/*
 * Abstract binding for the splash screen that names no views and holds only a bindable
 * SplashViewModel, which a subclass stores.
 */
package com.lordavio.switzerland.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.ui.viewmodel.SplashViewModel;

/**
 * Base binding for the activity_splash layout: no views are named, only the viewModel variable.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @Bindable
    protected SplashViewModel mViewModel;

    /**
     * Passes everything through, since with no views there is nothing else to set.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
