package com.Zenvilin.tushar.photo_editer.modelclass;

/**
 * One frame or sticker: the drawable resource id of its image.
 */
public class select_frame_list {
    private int bitmap_mask;

    /**
     * The same holder is used for both frames and stickers.
     */
    public select_frame_list(int bitmap_mask) {
        this.bitmap_mask = bitmap_mask;
    }

    public int getBitmap_mask() {
        return bitmap_mask;
    }
}
