/*
 * Base fragment for the MVVM screens. onCreateView inflates the layout, finds the view model class
 * by reflection, binds it and makes it a lifecycle observer. onViewCreated connects the view
 * model's dialog, toast, navigation, finish and back events to this fragment, then calls the
 * subclass hooks and registerRxBus. onDestroyView ends the bus subscriptions and the binding, and
 * onDestroy removes the observer, so each view creation is paired with one teardown.
 */
package com.jalnolio.library_common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.jalnolio.library_common.ex.CommonKt;
import com.jalnolio.library_common.utils.ToastUtils;
import com.jalnolio.library_common.utils.dialog.DialogUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Pair;

/**
 * Fragment twin of BaseActivity: inflates the bound layout, creates the view model named by the
 * second type argument, binds it under initVariableId() and follows its UI events.
 * Java, so that subclasses may override initContentView with a nullable or a non-null inflater.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment {
    protected V binding;
    protected VM viewModel;
    private final CompositeDisposable mSubscriptions = new CompositeDisposable();

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract Integer initVariableId();

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void initClickEvent() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id comes from the subclass; the view is not attached to container here,
        // because the fragment manager attaches it.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        // Reads the generic superclass of the runtime class: for a class declared as extends
        // BaseFragment<SomeBinding, SomeViewModel>, index 1 is SomeViewModel. A subclass of such a
        // subclass sees a plain superclass and falls back to BaseViewModel.
        Type type = getClass().getGenericSuperclass();
        // the view model class is the second type argument of the direct superclass
        Class<VM> modelClass = type instanceof ParameterizedType
                ? (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1]
                : (Class<VM>) BaseViewModel.class;
        // Scoped to this fragment, so the same instance comes back while the fragment's view model
        // store survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(modelClass);
        Integer viewModelId = initVariableId();
        // A null id leaves the layout without the view model variable.
        if (viewModelId != null) {
            binding.setVariable(viewModelId, viewModel);
        }
        // From here the view model hears the fragment's lifecycle, not the view's, until onDestroy
        // removes it.
        getLifecycle().addObserver(viewModel);
        viewModel.injectFLifecycleProvider(this);
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These observers are tied to the view lifecycle, so they are dropped in onDestroyView and
        // added again for each new view.
        viewModel.getShowDialogEvent().observe(getViewLifecycleOwner(), s -> DialogUtil.Companion.getInstance().showLoading(requireContext()));
        viewModel.getDismissDialogEvent().observe(getViewLifecycleOwner(), v -> DialogUtil.Companion.getInstance().dismissLoading());
        viewModel.getToastEvent().observe(getViewLifecycleOwner(), this::toastShow);
        // The event map must hold the activity class under CLASS and the extras array under
        // BUNDLE, as the casts expect.
        viewModel.getStartActivityEvent().observe(getViewLifecycleOwner(), (Map<String, Object> params) ->
                startActivity(CommonKt.createIntent(this, requireContext(),
                        (Class<? extends Activity>) params.get(BaseViewModel.Companion.getCLASS()),
                        (Pair<String, Object>[]) params.get(BaseViewModel.Companion.getBUNDLE()))));
        viewModel.getFinishEvent().observe(getViewLifecycleOwner(), v -> requireActivity().finish());
        viewModel.getOnBackPressedEvent().observe(getViewLifecycleOwner(), v -> requireActivity().onBackPressed());
        initData();
        initClickEvent();
        initViewObservable();
        // Runs after the hooks, with the container that onDestroyView clears.
        viewModel.registerRxBus(mSubscriptions);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.removeRxBus();
        binding.unbind();
        // clear, not dispose, so the same container can take new subscriptions when the view is
        // created again.
        mSubscriptions.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreateView never ran.
        if (viewModel != null) {
            getLifecycle().removeObserver(viewModel);
        }
    }

    public void toastShow(String text) {
        ToastUtils.show(text);
    }

    public void hideSoftInput(IBinder token) {
        InputMethodManager manager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves up a keyboard that was shown with SHOW_FORCED.
        manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void showKeyBoard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus comes first, because the input method shows only for the focused view.
        view.requestFocus();
        manager.showSoftInput(view, 0);
    }
}
