/*
 * Concrete binding for the subscription list item, which shows a SubInfo's rounded amount and a
 * title built from its cycle and title. setItem stores the item, raises flag 0x1 and requests a
 * rebind; invalidateAll sets flag 0x2. executeBindings takes and clears the flags under the lock.
 * When either flag is set, it computes both strings and writes them to tvAmount and tvTitle.
 */
package com.lordavio.switzerland.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.entities.SubInfo;
import com.lordavio.switzerland.ex.UtilsExKt;

public class LayoutItemSubscriptionBindingImpl extends LayoutItemSubscriptionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Covers only the views with ids and no expressions. The root in slot 0, tvTitle in slot 1 and
    // tvAmount in slot 2 are found through their layout tags, which makes 7 slots.
    sViewsWithIds.put(R.id.rl_content, 3);
    sViewsWithIds.put(R.id.tv_unit_amount, 4);
    sViewsWithIds.put(R.id.tv_unit, 5);
    sViewsWithIds.put(R.id.iv_select, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public LayoutItemSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutItemSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are not in field order: ivSelect comes from slot 6 and rlContent from slot 3,
    // matching the id table above.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (RelativeLayout) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tags that were used to locate the root and the two text views that carry
    // expressions.
    this.mboundView0.setTag(null);
    this.tvAmount.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Marks everything dirty and requests a rebind, so both texts are written once after
    // construction.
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
      setItem((com.lordavio.switzerland.entities.SubInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable SubInfo Item) {
    // The item is stored before the flag is raised, so the executeBindings that clears the flag
    // reads the new item.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Announces a change on id 2, the same id that setVariable handles.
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
      // Reading and zeroing the flags together under the lock means a change that arrives during
      // this pass sets a new flag and leads to a further pass.
      mDirtyFlags = 0;
    }
    int itemCycle = 0;
    java.lang.String stringValueOfItemCycle = null;
    java.lang.String com_lordavio_switzerland_ex_UtilsExKt_round = null;
    com.lordavio.switzerland.entities.SubInfo item = mItem;
    java.lang.String itemTitle = null;
    double itemAmount = 0.0;
    java.lang.String javaLangStringItemTitle = null;

    // Either flag within mask 0x3 triggers a recompute. For example, cycle 3 and title "Month"
    // give the title text "3 Month".
    if ((dirtyFlags & 0x3L) != 0) {
                    // With a null item, the cycle stays 0 and the title stays null, so Java string
                    // concatenation yields "0 null" as the title text, and 0.0 is passed to
                    // UtilsExKt.round.
                    if (item != null) {
                        // read item.cycle
                        itemCycle = item.getCycle();
                        // read item.getAmount()
                        itemAmount = item.getAmount();
                        // read item.title
                        itemTitle = item.getTitle();
                    }

                    // read (item.cycle) + (" ")
                    stringValueOfItemCycle = (itemCycle) + (" ");
                    // read itemAmount.round()
                    com_lordavio_switzerland_ex_UtilsExKt_round = UtilsExKt.round(itemAmount);
                    // read (stringValueOfItemCycle) + (itemTitle)
                    javaLangStringItemTitle = (stringValueOfItemCycle) + (itemTitle);
    }
    // Both texts are written only when a flag was set; a pass with clean flags leaves the views as
    // they are.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.tvAmount, com_lordavio_switzerland_ex_UtilsExKt_round);
        TextViewBindingAdapter.setText(this.tvTitle, javaLangStringItemTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
