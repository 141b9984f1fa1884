/*
 * Finds the app's launcher activity through the package manager, the way a home screen would, and
 * starts it. It then checks that the activity is the frame list, with 39 rows and an ad banner
 * view. Looking the activity up instead of naming a class means a change in the manifest's
 * launcher entry is caught here.
 */
package com.Zenvilin.tushar.photo_editer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Starts the app as the launcher would: the activity that the manifest gives for MAIN/LAUNCHER.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheFrameListWithItsBanner() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // Exactly one MAIN/LAUNCHER activity is expected; a second entry fails here.
        assertEquals(1, found.size());
        Class<? extends Activity> start = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(start, launcher).setup().get();

        assertTrue(activity instanceof frame_list);
        // The frame list must offer 39 frames.
        assertEquals(39, ((RecyclerView) activity.findViewById(R.id.rv_list_item)).getAdapter().getItemCount());
        ViewGroup banner = activity.findViewById(R.id.Banner_ads);
        // The ad view is expected as the first child of the Banner_ads container.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
