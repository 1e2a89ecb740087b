/*
 * An ItemTouchHelper whose only addition is taking a PlusItemSlideCallback, so the swipe and drag
 * rules come from that callback.
 */
package com.jalnolio.library_common.slipe;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * ItemTouchHelper driven by a PlusItemSlideCallback; attachToRecyclerView starts it on a list.
 */
public class WItemTouchHelperPlus extends ItemTouchHelper {
    public WItemTouchHelperPlus(PlusItemSlideCallback callback) {
        super(callback);
    }
}
