// Replacement for the StickerView library, which no registry here serves: what an icon does when
// it is touched.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {
    default void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    void onActionUp(StickerView stickerView, MotionEvent event);
}
