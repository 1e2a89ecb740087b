/*
 * Callbacks from an image grid: tapping the add slot, or deleting the image at a position.
 */
package com.lordavio.switzerland.ui.adapter.callback;

public interface PicClickCallback {
    void onAddClick();

    void onDeleteClick(int position);
}
