/*
 * Robolectric tests of frame_list, run in NATIVE graphics mode. The first test follows the Intent
 * the list starts into a real create_poster and checks the frame bitmap that activity ends up
 * showing. The second test runs after the helper call named offline and checks that a dialog is
 * showing and that no activity was started.
 */
package com.Zenvilin.tushar.photo_editer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.Zenvilin.tushar.photo_editer.util.CommenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class frame_listTest {

    @Test
    public void tappingAFrameOpensThePosterWithThatFrame() throws Exception {
        frame_list activity = Robolectric.setupActivity(frame_list.class);

        Ui.tapRow((RecyclerView) activity.findViewById(R.id.rv_list_item), 4);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(create_poster.class.getName(), next.getComponent().getClassName());
        // The captured Intent is replayed into a fresh create_poster, so whatever it carries
        // reaches that activity as it would on a device.
        create_poster poster = Robolectric.buildActivity(create_poster.class, next).setup().get();
        ImageView frame = poster.findViewById(R.id.iv_main_frames);
        // This is a reference comparison: the bitmap reported for the ImageView must be the very
        // object held in CommenUtil.frame, not an equal copy.
        assertTrue(Ui.shown(frame, null) == CommenUtil.frame);
        // NATIVE graphics mode is what lets real pixel values be read here, so pixel (5, 5) can be
        // compared with the colour expected from R.drawable.frame_5.
        assertEquals(Ui.colour(R.drawable.frame_5, false), CommenUtil.frame.getPixel(5, 5));
    }

    @Test
    public void offlineATapShowsTheAlertAndOpensNothing() {
        Ui.offline();
        frame_list activity = Robolectric.setupActivity(frame_list.class);

        Ui.tapRow((RecyclerView) activity.findViewById(R.id.rv_list_item), 4);

        assertTrue(Ui.dialog().isShowing());
        // getNextStartedActivity gives null when nothing was started, so this shows the tap opened
        // no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
