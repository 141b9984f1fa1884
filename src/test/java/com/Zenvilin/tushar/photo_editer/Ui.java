package com.Zenvilin.tushar.photo_editer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What the tests do as a person would: taps, network off, and reading what a view shows.
 */
final class Ui {
    /**
     * Static helpers only.
     */
    private Ui() {
    }

    static void offline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, FbAd.isInternetOn returns false.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
    }

    /**
     * Runs what the main thread has to do, frames and layout passes included.
     */
    static void idle() {
        // Advances the main looper 50 ms, so posted work and frame callbacks due in that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Taps the row at the position, once the list has laid it out.
     */
    static void tapRow(RecyclerView recyclerView, int position) {
        // A RecyclerView only has holders for rows it has laid out. Scrolling and then idling
        // keeps the lookup from returning null.
        recyclerView.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        holder.itemView.performClick();
        idle();
    }

    static void tap(View view, float x, float y) {
        // A tap is a drag that ends where it started.
        drag(view, x, y, x, y);
    }

    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long time = SystemClock.uptimeMillis();
        // All three events share one down time so they form a single gesture, 0, 10 and 20 ms
        // apart. Coordinates are relative to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    static Bitmap draw(View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The colour of a placeholder image: a frame's border, or a sticker's middle.
     */
    static int colour(int drawable, boolean middle) {
        Bitmap bitmap = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
        // The border is sampled at (5, 5) and the middle at half the size, for example (50, 50)
        // for a 100 by 100 image.
        return middle ? bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) : bitmap.getPixel(5, 5);
    }

    /**
     * The bitmap an image view shows, once Glide or the code has put one there in place of before.
     */
    static Bitmap shown(ImageView imageView, Drawable before) throws InterruptedException {
        // Polls at most 200 times, each 50 ms of looper time plus a 20 ms sleep, while the picture
        // arrives off the main thread. A null before accepts any BitmapDrawable.
        for (int i = 0; i < 200 && (imageView.getDrawable() == before || !(imageView.getDrawable() instanceof BitmapDrawable)); i++) {
            idle();
            Thread.sleep(20);
        }
        Drawable drawable = imageView.getDrawable();
        assertNotNull(drawable);
        return ((BitmapDrawable) drawable).getBitmap();
    }

    static AlertDialog dialog() {
        // The latest dialog created. It may already have been dismissed.
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
