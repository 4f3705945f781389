/*
 * Keeps static gesture state for pinch-zooming and drag-scrolling a TextView. The caller sets
 * mode, oldDist and the saved positions between touch events. doZoom needs at least two pointers
 * in the event.
 */
package com.cyneno.mysteries_pack.utils.ViewZoom;

import android.graphics.Point;
import android.graphics.PointF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Zooming service class.
 */
public class Zooming {
    public static Mode mode = Mode.NONE;
    public static float oldDist = 1f;
    public static PointF start = new PointF();
    public static int scrWidth, scrHeight;
    public static Point tvPos0 = new Point(), tvPos1 = new Point(), tvPosSave = new Point();
    public static final int MIN_FONT_SIZE = 20;
    public static final int MAX_FONT_SIZE = 120;

    /**
     * Method determines the distance between the first two pointers of the event.
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Method for handling the zoom of the text.
     */
    public static void doZoom(MotionEvent event, TextView tv) {
        float newDist = Zooming.spacing(event);
        // Events whose two pointers are within 10 px of each other leave the size unchanged.
        if (newDist > 10f) {
            // The ratio only picks a direction. Each event grows the text by 10% or shrinks it by
            // 5%, and a ratio of exactly 1 keeps k at 1.
            float k = newDist / Zooming.oldDist;
            if (k > 1) {
                k = 1.1f;
            } else if (k < 1) {
                k = 0.95f;
            }
            float textSize = tv.getTextSize() * k;
            // Example: at 115 px, k = 1.1 gives 126.5, which is refused; at 125 px, k = 0.95 gives
            // 118.75, which is applied.
            if ((textSize < Zooming.MAX_FONT_SIZE && textSize > Zooming.MIN_FONT_SIZE) ||
                    (textSize >= Zooming.MAX_FONT_SIZE && k < 1) || (textSize <= Zooming.MIN_FONT_SIZE && k > 1)) {
                // Pixels match what getTextSize returns, so the sp scale factor is not applied
                // again.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }

    /**
     * Method for handling the scroll of the text.
     */
    public static void doScroll(MotionEvent event, TextView tv) {
        int y = (int) event.getY();
        // Limits scrolling to two lines before the end: a line height of 40 with 10 lines gives
        // 320.
        int maxY = tv.getLineHeight() * (tv.getLineCount() - 2);
        // Moving the finger up lowers y and so raises the shift.
        int shiftY = Zooming.tvPos1.y + Zooming.tvPos0.y - y;
        if (shiftY < -tv.getBottom()) {
            shiftY = -tv.getBottom() + tv.getLineHeight();
        } else if (shiftY > maxY) {
            shiftY = maxY;
        }
        tv.scrollTo(0, shiftY);
        // Saved so that the next drag can continue from this offset.
        Zooming.tvPosSave.set(0, shiftY);
    }
}
