package com.Zenvilin.tushar.photo_editer.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The photo under the frame: draws the picture set by setGallary scaled to fill the view.
 */
public class poster extends View {
    private Bitmap gallary;
    /**
     * Reused on every draw so onDraw allocates nothing.
     */
    private final Rect rect = new Rect();

    public poster(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGallary(Bitmap bitmap) {
        gallary = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setGallary is given a bitmap.
        if (gallary != null) {
            rect.set(0, 0, getWidth(), getHeight());
            // A null source rect takes the whole bitmap, stretched to the view without keeping its
            // aspect ratio.
            canvas.drawBitmap(gallary, null, rect, null);
        }
    }
}
