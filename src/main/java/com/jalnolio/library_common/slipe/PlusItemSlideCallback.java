/*
 * ItemTouchHelper callback for rows that reveal actions on swipe. Only left swipes are allowed,
 * and only on SlideSwapAction rows with a positive action width; dragging is off. Drawing moves
 * the chosen view itself, clamped between zero and minus the action width, and a finished swipe
 * removes nothing.
 */
package com.jalnolio.library_common.slipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Left swipe that opens a SlideSwapAction row by its action width and keeps it open; rows that
 * are not SlideSwapAction do not move. Type "itemView" moves the row's ItemView(), any other type
 * the whole row.
 */
public class PlusItemSlideCallback extends ItemTouchHelper.Callback {
    private String type = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private View slidingView(RecyclerView.ViewHolder holder) {
        // Any type but itemView, including the default empty one, moves holder.itemView.
        return "itemView".equals(type) ? ((SlideSwapAction) holder).ItemView() : holder.itemView;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Zero flags make the row impossible to swipe.
        if (!(viewHolder instanceof SlideSwapAction) || ((SlideSwapAction) viewHolder).getActionWidth() <= 0) return 0;
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    /** Past the action width the row counts as swiped and stays open at that width. */
    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return ((SlideSwapAction) viewHolder).getActionWidth() / viewHolder.itemView.getWidth();
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        float width = ((SlideSwapAction) viewHolder).getActionWidth();
        // Clamps the translation: with width 200, dX -350 gives -200 and dX 50 gives 0, so the row
        // never moves right or past its actions. The default drawing is not called, so this is the
        // only movement.
        slidingView(viewHolder).setTranslationX(Math.max(Math.min(dX, 0), -width));
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Puts the moved view back at rest when the helper is done with the row.
        slidingView(viewHolder).setTranslationX(0);
    }
}
