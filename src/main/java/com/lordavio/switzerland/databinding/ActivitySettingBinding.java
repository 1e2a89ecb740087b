/*
 * Declares the typed binding for the activity_setting layout. It holds public final references to
 * the confirm button, the header bar, the language row and its text, the version text and a
 * divider view, plus the SettingViewModel. Each static inflate and bind overload ends in
 * inflateInternal or bind with R.layout.activity_setting. The overloads without a component use
 * DataBindingUtil's default component, and ActivitySettingBindingImpl supplies the views and
 * setViewModel.
 */
package com.lordavio.switzerland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.viewmodel.SettingViewModel;
import com.jalnolio.library_common.widget.ChangeButton;
import com.jalnolio.library_common.widget.Headbar;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final ChangeButton btConfirm;
    @NonNull
    public final Headbar headbar;
    @NonNull
    public final RelativeLayout rlLanguage;
    @NonNull
    public final TextView tvLanguage;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final View viewLine;
    /**
     * Written only by the subclass's setViewModel. It is null until set, and getViewModel returns
     * it directly.
     */
    @Bindable
    protected SettingViewModel mViewModel;

    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ChangeButton btConfirm, Headbar headbar, RelativeLayout rlLanguage, TextView tvLanguage,
        TextView tvVersion, View viewLine) {
        // ActivitySettingBindingImpl passes 0 as _localFieldCount, so this binding watches no
        // observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.btConfirm = btConfirm;
        this.headbar = headbar;
        this.rlLanguage = rlLanguage;
        this.tvLanguage = tvLanguage;
        this.tvVersion = tvVersion;
        this.viewLine = viewLine;
    }

    public abstract void setViewModel(@Nullable SettingViewModel viewModel);

    @Nullable
    public SettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root. With false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and leaves the tree unattached.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view is the root of an inflated activity_setting layout.
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
