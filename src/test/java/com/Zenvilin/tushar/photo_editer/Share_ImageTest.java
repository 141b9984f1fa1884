/*
 * Writes a real 70 by 30 JPEG into the app cache and opens the share screen with its path. It then
 * checks that the picture is decoded and shown, and that share starts a chooser wrapping an
 * ACTION_SEND image intent with the file's uri. Last, it checks that back finishes the activity.
 * Native graphics mode makes BitmapFactory truly decode the file, so the shown width can be
 * compared.
 */
package com.Zenvilin.tushar.photo_editer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Share_ImageTest {

    @Test
    public void showsTheSavedFileAndSharesIt() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo_1234567 20260101_120000.jpg");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A blank bitmap compressed at quality 100; only its width of 70 is read back.
        Bitmap.createBitmap(70, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        Files.write(file.toPath(), jpeg.toByteArray());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Share_Image.class).putExtra("FinalURI", file.getPath()).putExtra("fromCreation", false);
        // setup runs create, start and resume, so onCreate has already decoded the file.
        Share_Image activity = Robolectric.buildActivity(Share_Image.class, intent).setup().get();

        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_final)).getDrawable()).getBitmap();
        assertEquals(70, shown.getWidth());

        activity.findViewById(R.id.btn_share).performClick();
        // Robolectric records started activities instead of launching them, so the chooser intent
        // can be read back.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // createChooser wraps the real intent in EXTRA_INTENT, so the send intent is unpacked from
        // there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.btn_back).performClick();
        // With nothing else to pop, onBackPressed finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
