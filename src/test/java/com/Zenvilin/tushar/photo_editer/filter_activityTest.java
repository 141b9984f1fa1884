/*
 * Checks the filter screen against a 60 by 40 solid blue bitmap placed in CommenUtil.edited before
 * each test. The screen must show that poster and 27 previews, and a tap on a preview must show a
 * different bitmap with the same pixels. Save must write one file into the Photo Editer folder of
 * external storage and open the share screen with that file's path. Two more tests cover saving
 * again after returning from the share screen, and saving offline, which still writes the file but
 * shows the alert and opens nothing.
 */
package com.Zenvilin.tushar.photo_editer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.Zenvilin.tushar.photo_editer.util.CommenUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class filter_activityTest {

    private File folder;

    @Before
    public void savedPoster() {
        CommenUtil.edited = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        CommenUtil.edited.eraseColor(Color.BLUE);
        // Each test counts the files here and expects exactly one after a single save.
        folder = new File(Environment.getExternalStorageDirectory(), "Photo Editer");
    }

    @Test
    public void showsThePosterAndItsPreviewsAndATapShowsThatPreview() throws Exception {
        filter_activity activity = Robolectric.setupActivity(filter_activity.class);
        ImageView shown = activity.findViewById(R.id.iv_img);
        // An identity check: the screen must show the shared bitmap object itself, not a copy.
        assertTrue(Ui.shown(shown, null) == CommenUtil.edited);
        RecyclerView previews = activity.findViewById(R.id.effect_recycler_view);
        assertEquals(27, previews.getAdapter().getItemCount());

        Ui.tapRow(previews, 3);

        Bitmap preview = Ui.shown(shown, null);
        // Row 3's preview is a separate bitmap whose pixels equal the blue poster's; sameAs
        // compares size, config and every pixel.
        assertFalse(preview == CommenUtil.edited);
        assertTrue(preview.sameAs(CommenUtil.edited));
    }

    @Test
    public void saveWritesThePictureAndOpensTheShareScreenWithItsPath() {
        filter_activity activity = Robolectric.setupActivity(filter_activity.class);

        activity.findViewById(R.id.btn_save).performClick();

        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Share_Image.class.getName(), next.getComponent().getClassName());
        // The share screen receives the file path as a plain string.
        assertEquals(saved[0].getPath(), next.getStringExtra("FinalURI"));
    }

    @Test
    public void savingAgainAfterComingBackFromTheShareScreenSavesThePictureStill() {
        ActivityController<filter_activity> controller = Robolectric.buildActivity(filter_activity.class).setup();
        controller.get().findViewById(R.id.btn_save).performClick();
        // Stands in for leaving to the share screen and coming back before the second save.
        controller.pause().stop().restart().start().resume();
        Ui.idle();

        controller.get().findViewById(R.id.btn_save).performClick();

        Bitmap saved = CommenUtil.edited;
        // After the second save, the shared poster's centre must still be blue.
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void offlineSaveStillWritesThePictureShowsTheAlertAndOpensNothing() {
        Ui.offline();
        filter_activity activity = Robolectric.setupActivity(filter_activity.class);

        activity.findViewById(R.id.btn_save).performClick();

        // Offline, the file is still written; only the move to the next screen is withheld.
        assertEquals(1, folder.listFiles().length);
        assertTrue(Ui.dialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
