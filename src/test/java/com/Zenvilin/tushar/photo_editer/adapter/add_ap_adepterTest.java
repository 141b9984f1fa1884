/*
 * Binds the app-list adapter with two entries inside a plain activity and a vertical list. It
 * checks the second row's name, waits for that row's image to appear, and taps the image to
 * confirm that the listener receives position 1. The tapped list collects every callback, so an
 * extra or a missing call changes the list being compared.
 */
package com.Zenvilin.tushar.photo_editer.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.Zenvilin.tushar.photo_editer.R;
import com.Zenvilin.tushar.photo_editer.modelclass.add_app_list;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class add_ap_adepterTest {

    @Test
    public void showsEachAppsNameAndImageAndReportsTheTappedPosition() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<Integer> tapped = new ArrayList<>();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new add_ap_adepter(activity, new ArrayList<>(Arrays.asList(new add_app_list("Camera", R.drawable.a1), new add_app_list("Gallery", R.drawable.a2))),
                new add_ap_adepter.OnItemListener() {
                    @Override
                    public void onItemListener(int i) {
                        tapped.add(i);
                    }
                }));
        activity.setContentView(list);
        // Idling the main looper runs the layout pass that creates the row view holders.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        add_ap_adepter.MyViewHolder second = (add_ap_adepter.MyViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Gallery", ((TextView) second.itemView.findViewById(R.id.txt_name)).getText().toString());
        // The image can arrive later, so the loop idles and sleeps up to 200 times, about four
        // seconds of sleeping, until a drawable is set.
        for (int i = 0; i < 200 && second.img_video.getDrawable() == null; i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(second.img_video.getDrawable());

        // The tap goes to the image view, not the row, so the listener must be attached to
        // img_video.
        second.img_video.performClick();
        // Position 1 is the second row, Gallery.
        assertEquals(Arrays.asList(1), tapped);
    }
}
