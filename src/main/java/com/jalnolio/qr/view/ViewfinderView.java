/*
 * Each draw sizes the frame from the current view size and paints the dim border, the corner marks
 * and the scan line. It then schedules the next draw of just the frame area about 16 ms later, so
 * the line keeps moving while the view is shown.
 */
package com.jalnolio.qr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the camera preview of the QR scanner: the area outside a centred square is dimmed,
 * the square gets corner marks and a scan line that moves down it.
 */
public class ViewfinderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private int lineTop = -1;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The square the code is expected in, in this view's coordinates. */
    private Rect getFrame() {
        // A square three fifths of the shorter side: on 1080 by 1920 that is 648, with left 216
        // and top 636.
        int side = Math.min(getWidth(), getHeight()) * 3 / 5;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        frame.set(left, top, left + side, top + side);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = getFrame();
        int w = getWidth();
        int h = getHeight();
        paint.setColor(0x60000000);
        // Four rectangles around the frame cover the rest of the view without overlapping it.
        canvas.drawRect(0, 0, w, f.top, paint);
        canvas.drawRect(0, f.top, f.left, f.bottom, paint);
        canvas.drawRect(f.right, f.top, w, f.bottom, paint);
        canvas.drawRect(0, f.bottom, w, h, paint);

        paint.setColor(Color.WHITE);
        int len = f.width() / 10;
        // At least 4 pixels thick: a 648 frame gives corner marks 64 long and 10 thick.
        int thick = Math.max(4, len / 6);
        canvas.drawRect(f.left, f.top, f.left + len, f.top + thick, paint);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + len, paint);
        canvas.drawRect(f.right - len, f.top, f.right, f.top + thick, paint);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + len, paint);
        canvas.drawRect(f.left, f.bottom - thick, f.left + len, f.bottom, paint);
        canvas.drawRect(f.left, f.bottom - len, f.left + thick, f.bottom, paint);
        canvas.drawRect(f.right - len, f.bottom - thick, f.right, f.bottom, paint);
        canvas.drawRect(f.right - thick, f.bottom - len, f.right, f.bottom, paint);

        // Restarts at the top on the first draw (lineTop is -1), after a resize, or once the line
        // would pass the bottom mark.
        if (lineTop < f.top || lineTop > f.bottom - thick) {
            lineTop = f.top;
        }
        canvas.drawRect(f.left + thick, lineTop, f.right - thick, lineTop + thick / 2, paint);
        // Six pixels per frame.
        lineTop += 6;
        postInvalidateDelayed(16, f.left, f.top, f.right, f.bottom);
    }
}
