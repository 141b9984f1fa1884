// Replacement for the StickerView library, which no registry here serves: a round icon at one
// corner of the current sticker, with the event it runs when touched.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

public class BitmapStickerIcon {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    /**
     * Numbered clockwise to index the corners; in the library LEFT_BOTTOM is 2 and RIGHT_BOTOM 3.
     */
    public static final int RIGHT_BOTOM = 2;
    public static final int LEFT_BOTTOM = 3;
    static final float RADIUS = 30;

    private final Drawable drawable;
    private final int gravity;
    private StickerIconEvent iconEvent;
    private float x, y;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    /**
     * Places the icon on its corner of the given corners (x0, y0 ... x3, y3, clockwise from the
     * left top), the gravity being the corner's index.
     */
    void place(float[] corners) {
        x = corners[gravity * 2];
        y = corners[gravity * 2 + 1];
    }

    void draw(Canvas canvas) {
        drawable.setBounds((int) (x - RADIUS), (int) (y - RADIUS), (int) (x + RADIUS), (int) (y + RADIUS));
        drawable.draw(canvas);
    }

    boolean isHit(float touchX, float touchY) {
        return Math.hypot(touchX - x, touchY - y) <= RADIUS;
    }

    void onActionMove(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionMove(stickerView, event);
        }
    }

    void onActionUp(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionUp(stickerView, event);
        }
    }
}
