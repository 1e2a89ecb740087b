/*
 * Binds the views of a NestedScrollView-rooted screen to a ReportOrderSlotViewModel. The cabinet
 * image and the visibility of layerSelect follow isBigField, the submit button's enabled state
 * follows enableObFiled, and the position EditText is two-way bound to inputPosField. Calls to
 * setViewModel and changes to the watched observables set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits, clears them, and updates only the
 * views whose bits are set. Text typed into edtPosInput flows back into inputPosField through the
 * inverse listener, and the flag mapping at the end of the class names each bit.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordavio.switzerland.R;

public class ActivityReportOrderSlotBindingImpl extends ActivityReportOrderSlotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have an id but no binding expression to their slots in the
        // bindings array, which are slots 5 to 17. Slot 0 is the root and slots 1 to 4 are the
        // views with expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headbar, 5);
        sViewsWithIds.put(R.id.tv_layer, 6);
        sViewsWithIds.put(R.id.cl_content, 7);
        sViewsWithIds.put(R.id.edt_content, 8);
        sViewsWithIds.put(R.id.tv_count, 9);
        sViewsWithIds.put(R.id.rcy_pic, 10);
        sViewsWithIds.put(R.id.ll_img, 11);
        sViewsWithIds.put(R.id.iv_select_01, 12);
        sViewsWithIds.put(R.id.iv_delete_01, 13);
        sViewsWithIds.put(R.id.iv_select_02, 14);
        sViewsWithIds.put(R.id.iv_delete_02, 15);
        sViewsWithIds.put(R.id.iv_select_03, 16);
        sViewsWithIds.put(R.id.iv_delete_03, 17);
    }
    /**
     * The root scroll view is kept here so that its tag can be cleared in the constructor.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtPosInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when edtPosInput's text changes, once setTextWatcher in executeBindings has
        // installed this listener. It reads the current text as a String and stores it in
        // viewModel.inputPosField. It does nothing if either the view model or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputPosField.get()
            //         is viewModel.inputPosField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtPosInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputPosField != null
            boolean viewModelInputPosFieldJavaLangObjectNull2 = false;
            // viewModel.inputPosField
            androidx.databinding.ObservableField<java.lang.String> viewModelInputPosField = null;
            // viewModel
            com.lordavio.switzerland.ui.viewmodel.ReportOrderSlotViewModel viewModel = mViewModel;
            // viewModel.inputPosField.set(callbackArg_0)

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputPosField = viewModel.getInputPosField();

                viewModelInputPosFieldJavaLangObjectNull2 = (viewModelInputPosField) != (null);
                if (viewModelInputPosFieldJavaLangObjectNull2) {




                    // Setting the field notifies its observers, and onChangeViewModelInputPosField
                    // then sets bit 0x4, so the next rebind reads the same text back.
                    viewModelInputPosField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts at -1L, with every bit set, so hasPendingBindings is true before the constructor
     * narrows the value to 0x10.
     */
    private long mDirtyFlags = -1L;
    public ActivityReportOrderSlotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an 18-slot array indexed 0 to 17. Views with
        // a binding tag go to their tag index, and views with only an id go to the slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityReportOrderSlotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding can watch: slots 0, 1 and 2 in
        // onFieldChange. The view arguments follow in the parent constructor's order, not in slot
        // order.
        super(bindingComponent, root, 3
            , (com.jalnolio.library_common.widget.ChangeButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (com.jalnolio.library_common.widget.Headbar) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.btSubmit.setTag(null);
        this.edtPosInput.setTag(null);
        this.ivCabinet.setTag(null);
        this.layerSelect.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Without this first invalidation no values would be pushed until something else marked a
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 4 (0x10) rather than OR-ing it in. The outer mask 0x1f and every
                // inner mask (0x19, 0x18, 0x1a and 0x1c) include 0x10, so one full pass re-reads
                // every value and also runs the setup that only happens once.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 5 is the variable id handled here. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable was not used.
        if (5 == variableId) {
            setViewModel((com.lordavio.switzerland.ui.viewmodel.ReportOrderSlotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordavio.switzerland.ui.viewmodel.ReportOrderSlotViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) appears in every inner mask, so a new view model makes each observable
            // be read and registered again.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that the viewModel property changed. requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is
        // isBigField, 1 is enableObFiled and 2 is inputPosField. Returning true tells the base
        // class that a rebind is needed, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBigField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEnableObFiled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelInputPosField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBigField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBigField, int fieldId) {
        // fieldId 0 means the observable's whole value changed. Any other property id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableObFiled(androidx.databinding.ObservableBoolean ViewModelEnableObFiled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputPosField(androidx.databinding.ObservableField<java.lang.String> ViewModelInputPosField, int fieldId) {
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
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsBigFieldViewModelIvCabinetAndroidMipmapIcCabinetBigViewModelIvCabinetAndroidMipmapIcCabinetS = 0;
        int viewModelLayerSelectVisibleViewModelLayerSelectGoneViewModelLayerSelectVisible = 0;
        boolean viewModelEnableObFiledGet = false;
        androidx.databinding.ObservableBoolean viewModelEnableObFiled = null;
        com.lordavio.switzerland.ui.viewmodel.ReportOrderSlotViewModel viewModel = mViewModel;
        java.lang.String viewModelInputPosFieldGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBigField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputPosField = null;
        java.lang.Boolean viewModelIsBigFieldGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsBigFieldGet = false;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.String> viewModelTextChangeAction = null;
        com.jalnolio.library_common.binding.command.BindingCommand<java.lang.Object> viewModelLayerSelectAction = null;

        // 0x1f covers flags 0 to 4, so this block is skipped only when no input changed.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines isBigField (0x1), viewModel (0x8) and invalidate-all (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBigField
                        viewModelIsBigField = viewModel.isBigField();
                    }
                    // Moves the slot 0 listener to the current field, or drops it when the field
                    // is null, so that later set() calls on isBigField mark bit 0x1.
                    updateRegistration(0, viewModelIsBigField);


                    if (viewModelIsBigField != null) {
                        // read viewModel.isBigField.get()
                        viewModelIsBigFieldGet = viewModelIsBigField.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBigField.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsBigFieldGet = ViewDataBinding.safeUnbox(viewModelIsBigFieldGet);
                // Records which branch the conditionals take. true sets 0x40 and 0x100, and false,
                // which includes a null view model or an unset field after safeUnbox, sets 0x20
                // and 0x80.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsBigFieldGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isBigField.get() ? @mipmap/ic_cabinet_big : @mipmap/ic_cabinet_s
                    viewModelIsBigFieldViewModelIvCabinetAndroidMipmapIcCabinetBigViewModelIvCabinetAndroidMipmapIcCabinetS = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsBigFieldGet) ? (R.mipmap.ic_cabinet_big) : (R.mipmap.ic_cabinet_s));
                    // read viewModel.isBigField.get() ? View.VISIBLE : View.GONE
                    viewModelLayerSelectVisibleViewModelLayerSelectGoneViewModelLayerSelectVisible = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsBigFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x18 is viewModel or invalidate-all. The two commands are plain getters with no
            // observable behind them, so they are refreshed only when the view model is replaced.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textChangeAction
                        viewModelTextChangeAction = viewModel.getTextChangeAction();
                        // read viewModel.layerSelectAction
                        viewModelLayerSelectAction = viewModel.getLayerSelectAction();
                    }
            }
            // 0x1a adds enableObFiled (0x2). If the view model or the field is null, the value
            // stays false and the button is shown disabled.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.enableObFiled
                        viewModelEnableObFiled = viewModel.getEnableObFiled();
                    }
                    updateRegistration(1, viewModelEnableObFiled);


                    if (viewModelEnableObFiled != null) {
                        // read viewModel.enableObFiled.get()
                        viewModelEnableObFiledGet = viewModelEnableObFiled.get();
                    }
            }
            // 0x1c adds inputPosField (0x4). If the view model or the field is null, the text
            // stays null.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.inputPosField
                        viewModelInputPosField = viewModel.getInputPosField();
                    }
                    // Slot 2 is watched so that both external set() calls and the inverse
                    // listener's writes mark bit 0x4.
                    updateRegistration(2, viewModelInputPosField);


                    if (viewModelInputPosField != null) {
                        // read viewModel.inputPosField.get()
                        viewModelInputPosFieldGet = viewModelInputPosField.get();
                    }
            }
        }
        // Runs only when invalidateAll set bit 0x10. It applies the submit button's common
        // attributes and installs the text watcher that calls edtPosInputandroidTextAttrChanged.
        if ((dirtyFlags & 0x10L) != 0) {

            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnAttributes(this.btSubmit, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPosInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPosInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.jalnolio.library_common.binding.viewadapter.button.ViewAdapter.commonBtnEnable(this.btSubmit, viewModelEnableObFiledGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text already matches, so
            // text that the inverse listener wrote back does not reset the EditText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPosInput, viewModelInputPosFieldGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both listeners are attached again whenever the view model changes, and they receive
            // null commands when it is null.
            com.jalnolio.library_common.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.edtPosInput, viewModelTextChangeAction);
            com.jalnolio.library_common.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layerSelect, viewModelLayerSelectAction, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // For example, if isBigField holds true, ivCabinet shows ic_cabinet_big and
            // layerSelect is VISIBLE. If it holds false or null, ivCabinet shows ic_cabinet_s and
            // layerSelect is GONE.
            com.jalnolio.library_common.binding.viewadapter.image.ViewAdapter.setImageViewResource(this.ivCabinet, viewModelIsBigFieldViewModelIvCabinetAndroidMipmapIcCabinetBigViewModelIvCabinetAndroidMipmapIcCabinetS);
            this.layerSelect.setVisibility(viewModelLayerSelectVisibleViewModelLayerSelectGoneViewModelLayerSelectVisible);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isBigField
        flag 1 (0x2L): viewModel.enableObFiled
        flag 2 (0x4L): viewModel.inputPosField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isBigField.get() ? @mipmap/ic_cabinet_big : @mipmap/ic_cabinet_s
        flag 6 (0x40L): viewModel.isBigField.get() ? @mipmap/ic_cabinet_big : @mipmap/ic_cabinet_s
        flag 7 (0x80L): viewModel.isBigField.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isBigField.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
