/*
 * Shows the title of one FAQ child record in a TextView. When that text is tapped, it calls the
 * listener with the record's id. Nothing is observed, so the title is only read again after
 * setChiidItem or invalidateAll. Editing the same FaqListRes in place does not update the view.
 * The click wrapper reads both variables at tap time.
 */
package com.lordavio.switzerland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutItemFaqSubBindingImpl extends LayoutItemFaqSubBinding implements com.lordavio.switzerland.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public LayoutItemFaqSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutItemFaqSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because neither variable is observed.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.lordavio.switzerland.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the text mask 0x6 and is the whole listener mask 0x4, so the
                // first pass sets both the text and the click handler.
                mDirtyFlags = 0x4L;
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
        // Id 3 is the listener and id 1 is the child item, matching the ids their setters pass to
        // notifyPropertyChanged.
        if (3 == variableId) {
            setListener((com.lordavio.switzerland.callback.FaqItemListener) variable);
        }
        else if (1 == variableId) {
            setChiidItem((com.lordavio.switzerland.entities.FaqListRes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.lordavio.switzerland.callback.FaqItemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is part of no mask in executeBindings, so a new listener schedules a pass
            // that changes no view. The tap still picks up the new listener from mListener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setChiidItem(@Nullable com.lordavio.switzerland.entities.FaqListRes ChiidItem) {
        this.mChiidItem = ChiidItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.String chiidItemTitle = null;
        com.lordavio.switzerland.callback.FaqItemListener listener = mListener;
        com.lordavio.switzerland.entities.FaqListRes chiidItem = mChiidItem;

        // 0x6 means the item changed (0x2) or a full refresh (0x4). A null item leaves the title
        // null, which clears the text.
        if ((dirtyFlags & 0x6L) != 0) {


                if (chiidItem != null) {
                    // read chiidItem.title
                    chiidItemTitle = chiidItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, chiidItemTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The handler goes on the title TextView, not on the root row. It is attached on the
            // first pass only.
            this.mboundView1.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // listener
        com.lordavio.switzerland.callback.FaqItemListener listener = mListener;
        // chiidItem
        com.lordavio.switzerland.entities.FaqListRes chiidItem = mChiidItem;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // chiidItem != null
        boolean chiidItemJavaLangObjectNull = false;



        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // chiidItem != null
        chiidItemJavaLangObjectNull = (chiidItem) != (null);
        // Both the listener and the item must be non-null, otherwise the tap does nothing. Only
        // the id of the item is handed over, not the record itself.
        if (listenerJavaLangObjectNull) {
            if (chiidItemJavaLangObjectNull) {




                listener.onClick(chiidItem.getId());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): chiidItem
        flag 2 (0x4L): null
    flag mapping end*/
}
