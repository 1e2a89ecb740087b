/*
 * Binds a FaqChildViewModel to a header TextView and a RecyclerView. The header text comes from
 * the type name in an observable sort record, and its start drawable from an observable drawable
 * field. The RecyclerView is fed from an observable list together with the item's ItemBinding. The
 * three observables are registered as local fields 0 to 2, so a change inside one of them sets
 * only its own bit (0x1, 0x2 or 0x4) and redraws only the view that uses it. Swapping the item
 * sets 0x8 and invalidateAll sets 0x10, and both bits are part of every mask.
 */
package com.lordavio.switzerland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutItemFaqMainBindingImpl extends LayoutItemFaqMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no views that have only an id, so all three views are found through their
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public LayoutItemFaqMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutItemFaqMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three registration slots, numbered 0 to 2. These are the slots that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of the masks 0x19, 0x1a and 0x1c, so setting it alone forces all
                // three view updates.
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
        // Only variable id 2, the item, is known to this layout. Any other id returns false.
        if (2 == variableId) {
            setItem((com.lordavio.switzerland.ui.viewmodel.FaqChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lordavio.switzerland.ui.viewmodel.FaqChildViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 is in every mask, so a new item re-reads all three observables and registers
            // them again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the same slot number that was passed to updateRegistration, so each
        // observable reaches its own handler.
        switch (localFieldId) {
            case 0 :
                return onChangeItemObservableField((androidx.databinding.ObservableField<com.lordavio.switzerland.entities.FaqSortRes>) object, fieldId);
            case 1 :
                return onChangeItemObservableList((androidx.databinding.ObservableList<com.lordavio.switzerland.entities.FaqListRes>) object, fieldId);
            case 2 :
                return onChangeItemDrawableField((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemObservableField(androidx.databinding.ObservableField<com.lordavio.switzerland.entities.FaqSortRes> ItemObservableField, int fieldId) {
        // Only fieldId 0 marks the field dirty and returns true. Any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemObservableList(androidx.databinding.ObservableList<com.lordavio.switzerland.entities.FaqListRes> ItemObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDrawableField(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ItemDrawableField, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> itemDrawableField = null;
        androidx.databinding.ObservableField<com.lordavio.switzerland.entities.FaqSortRes> itemObservableField = null;
        com.lordavio.switzerland.entities.FaqSortRes itemObservableFieldGet = null;
        com.lordavio.switzerland.ui.viewmodel.FaqChildViewModel item = mItem;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.lordavio.switzerland.entities.FaqListRes> itemItemBinding = null;
        java.lang.String itemObservableFieldGetTypeName = null;
        android.graphics.drawable.Drawable itemDrawableFieldGet = null;
        androidx.databinding.ObservableList<com.lordavio.switzerland.entities.FaqListRes> itemObservableList = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the observable field (0x1), the item (0x8) and a full refresh (0x10).
            // If only the drawable changed (0x4), this block is skipped and the text is left as it
            // is.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.observableField
                        itemObservableField = item.getObservableField();
                    }
                    // Registers slot 0 again on every pass through here, so the listener follows
                    // the current item's field. A null item or a null field registers null in the
                    // slot.
                    updateRegistration(0, itemObservableField);


                if (itemObservableField != null) {
                    // read item.observableField.get()
                    itemObservableFieldGet = itemObservableField.get();
                }


                // A null record leaves the type name null, which clears the header text.
                if (itemObservableFieldGet != null) {
                    // read item.observableField.get().getTypeName()
                    itemObservableFieldGetTypeName = itemObservableFieldGet.getTypeName();
                }
            }
            // 0x1a combines the list (0x2), the item and a full refresh. A change to the list
            // alone therefore fetches the ItemBinding again as well.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read item.ItemBinding
                        itemItemBinding = item.getItemBinding();
                        // read item.observableList
                        itemObservableList = item.getObservableList();
                    }
                    updateRegistration(1, itemObservableList);
            }
            // 0x1c combines the drawable (0x4), the item and a full refresh. Slot 2 is registered
            // again in the same way as slot 0.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (item != null) {
                        // read item.drawableField
                        itemDrawableField = item.getDrawableField();
                    }
                    updateRegistration(2, itemDrawableField);


                if (itemDrawableField != null) {
                    // read item.drawableField.get()
                    itemDrawableFieldGet = itemDrawableField.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null drawable is passed through when the item or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView1, itemDrawableFieldGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemObservableFieldGetTypeName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Applied again whenever the list reports a change, the item is swapped or everything
            // is invalidated.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, itemItemBinding, itemObservableList, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.observableField
        flag 1 (0x2L): item.observableList
        flag 2 (0x4L): item.drawableField
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
