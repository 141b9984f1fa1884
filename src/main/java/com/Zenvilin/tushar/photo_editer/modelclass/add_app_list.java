package com.Zenvilin.tushar.photo_editer.modelclass;

/**
 * One app in add_ap_adepter's list: its name and the drawable resource id of its image.
 */
public class add_app_list {
    private String name;
    private int bitmap_mask;

    /**
     * bitmap_mask holds a drawable resource id, not a Bitmap.
     */
    public add_app_list(String name, int bitmap_mask) {
        this.name = name;
        this.bitmap_mask = bitmap_mask;
    }

    public String getName() {
        return name;
    }

    public int getBitmap_mask() {
        return bitmap_mask;
    }
}
