/*
 * Concrete binding for the bill record list item, which shows a BillRecord's amount and creation
 * time in two text views. setItem stores the record, raises dirty flag 0x1 and requests a rebind,
 * while invalidateAll sets flag 0x2. executeBindings takes and clears the flags under the lock. If
 * either flag was set, it formats the amount with MathUtil.round and the time with
 * DateUtil.getEngOrderTime and writes both texts.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.entities.BillRecord;
import com.jalnolio.library_common.utils.DateUtil;
import com.jalnolio.library_common.utils.MathUtil;

public class LayoutItemRecordBindingImpl extends LayoutItemRecordBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Lists only the views that have ids and no binding expressions. The root LinearLayout in slot
    // 0 and the two text views in slots 1 and 2 are found by their layout tags, which makes 8
    // slots in all.
    sViewsWithIds.put(R.id.cl_record, 3);
    sViewsWithIds.put(R.id.iv_logo, 4);
    sViewsWithIds.put(R.id.tv_billing_type, 5);
    sViewsWithIds.put(R.id.tv_CHF, 6);
    sViewsWithIds.put(R.id.tv_state, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public LayoutItemRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LayoutItemRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The tags that located these three views have served their purpose, so they are cleared.
    this.mboundView0.setTag(null);
    this.tvBillingAmount.setTag(null);
    this.tvBillingTime.setTag(null);
    setRootTag(root);
    // Sets flag 0x2 and requests a rebind, so the texts are filled once even if setItem is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (2 == variableId) {
      setItem((com.lordavio.switzerland.entities.BillRecord) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable BillRecord Item) {
    // The field is written before the flag is raised. The next executeBindings reads mItem only
    // after taking the flags, so it works on this record.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners under id 2, the same id that setVariable accepts.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and zeroing the flags in one locked step means a setItem that arrives during this
      // pass raises a new flag and leads to another pass instead of being lost.
      mDirtyFlags = 0;
    }
    com.lordavio.switzerland.entities.BillRecord item = mItem;
    java.lang.String itemGetAmountToString = null;
    double itemAmount = 0.0;
    java.lang.String itemEngOrderTime = null;
    long itemCreateTime = 0;

    // Mask 0x3 covers both the item flag and the invalidateAll flag. For example, after setItem
    // alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so both values are recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
                    // With a null record the defaults 0.0 and 0 are still passed to the
                    // formatters, and their results are shown.
                    if (item != null) {
                        // read item.amount
                        itemAmount = item.getAmount();
                        // read item.createTime
                        itemCreateTime = item.getCreateTime();
                    }

                    // read MathUtil.round(item.amount)
                    itemGetAmountToString = MathUtil.round(itemAmount);
                    // read DateUtil.getEngOrderTime(item.createTime)
                    itemEngOrderTime = DateUtil.getEngOrderTime(itemCreateTime);
    }
    // Uses the same mask again, so a pass with no dirty flags leaves both text views untouched.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.tvBillingAmount, itemGetAmountToString);
        TextViewBindingAdapter.setText(this.tvBillingTime, itemEngOrderTime);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
