/*
 * Lets a sliding row say which view moves and how far it may slide open.
 */
package com.jalnolio.library_common.slipe;

import android.view.View;

/**
 * A row that slides open sideways: ItemView() is the part that moves, getActionWidth() how far
 * (the width of the actions it uncovers).
 */
public interface SlideSwapAction {
    View ItemView();

    float getActionWidth();
}
