package com.Zenvilin.tushar.photo_editer.util;

import android.graphics.Bitmap;

/**
 * The pictures handed from one screen to the next.
 */
public class CommenUtil {
    /**
     * The frame picked in frame_list, shown by create_poster.
     */
    public static Bitmap frame;
    /**
     * The last saved poster, set by create_poster and filter_activity and shown by filter_activity.
     */
    public static Bitmap edited;
}
