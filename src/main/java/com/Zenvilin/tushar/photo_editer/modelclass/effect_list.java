package com.Zenvilin.tushar.photo_editer.modelclass;

import android.graphics.Bitmap;

/**
 * One filter preview of the edited poster.
 */
public class effect_list {
    private Bitmap bitmap;

    /**
     * Keeps a reference to the bitmap; it is not copied.
     */
    public effect_list(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
