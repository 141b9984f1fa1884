/*
 * Drives the poster editor through its tabs the way a user would. The tests pick a gallery photo,
 * add stickers, add and edit text stickers, choose frames from a list or a pager, close panels
 * with back, and save. Results are checked in two ways: by drawing views to bitmaps and comparing
 * pixels with the placeholder drawables, and by reading text back through the edit dialog that a
 * tap on a text sticker opens. Two tests turn the network off and expect frame picks and saves to
 * stop at the no-connection alert.
 */
package com.Zenvilin.tushar.photo_editer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.Zenvilin.tushar.photo_editer.util.CommenUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class create_posterTest {

    /**
     * Kept so a test can take the activity through pause, stop and restart, as when coming back
     * from the filter screen.
     */
    private ActivityController<create_poster> controller;
    private create_poster activity;
    private View poster;

    @Before
    public void open() {
        // Set before setup so the screen opens on frame_1. The offline frame test expects this
        // same bitmap and its border colour to remain.
        CommenUtil.frame = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.frame_1);
        controller = Robolectric.buildActivity(create_poster.class).setup();
        activity = controller.get();
        // rl_amtem is the area that receives the taps and drags aimed at text stickers in these
        // tests.
        poster = activity.findViewById(R.id.rl_amtem);
    }

    @Test
    public void galleryTabAsksForAPictureAndShowsTheOneThatComesBack() {
        activity.findViewById(R.id.lil_gallary).performClick();

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery pick must use request code 6, and the result is delivered back with the same
        // intent.
        assertEquals(6, request.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
        assertEquals("image/*", ((Intent) request.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        // Robolectric's MediaStore hands back a blank picture of its own for any uri.
        View photo = activity.findViewById(R.id.sod_shape);
        int middleX = photo.getWidth() / 2, middleY = photo.getHeight() / 2;
        // Before the pick, the middle of the photo view shows the img placeholder.
        assertEquals(Ui.colour(R.drawable.img, true), Ui.draw(photo).getPixel(middleX, middleY));
        Uri uri = Uri.parse("content://media/external/images/media/1");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));

        // The blank picture replaces the placeholder, so the middle pixel becomes fully
        // transparent.
        assertEquals(Color.TRANSPARENT, Ui.draw(photo).getPixel(middleX, middleY));
    }

    @Test
    public void stickerTabAddsTheTappedStickerAndCloseHidesTheStrip() {
        View strip = activity.findViewById(R.id.lil_stiker);
        activity.findViewById(R.id.lil_sticer).performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());

        // Row 3 is the fourth sticker, a4, and it is expected at the centre of the sticker view.
        Ui.tapRow((RecyclerView) activity.findViewById(R.id.rv_list_stiker), 3);
        View stickers = activity.findViewById(R.id.sticker_view);
        assertEquals(Ui.colour(R.drawable.a4, true), Ui.draw(stickers).getPixel(stickers.getWidth() / 2, stickers.getHeight() / 2));

        activity.findViewById(R.id.btn_lilstiker_close).performClick();
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void textTabAddsTheTextInTheChosenColourAndFont() {
        AlertDialog dialog = openTextDialog("Hello");
        // Colour row 10 matches entry 10 of the colors array, read below as yellow; font row 1 is
        // the second font.
        Ui.tapRow((RecyclerView) dialog.findViewById(R.id.rv_list_item), 10);
        Ui.tapRow((RecyclerView) dialog.findViewById(R.id.rv_list_font), 1);
        dialog.findViewById(R.id.btn_ok).performClick();
        // OK with non-empty text closes the dialog.
        assertFalse(dialog.isShowing());

        int yellow = Color.parseColor(activity.getResources().getStringArray(R.array.colors)[10]);
        // drawsColour allows a small difference, so antialiased text edges still count as the
        // chosen colour.
        assertTrue(drawsColour(Ui.draw(activity.findViewById(R.id.text_ticker_view)), yellow));
        // A new text sticker is expected where a tap 20 pixels below the top centre reaches it.
        assertEquals("Hello", textOfStickerAt(poster.getWidth() / 2f, 20));
    }

    @Test
    public void editDialogKeepsTheStickersColourWhenNothingNewIsPicked() {
        AlertDialog dialog = openTextDialog("Hello");
        Ui.tapRow((RecyclerView) dialog.findViewById(R.id.rv_list_item), 10);
        dialog.findViewById(R.id.btn_ok).performClick();

        // OK in the edit dialog with no new colour picked must keep the yellow chosen when the
        // sticker was added.
        tapSticker(poster.getWidth() / 2f, 20).findViewById(R.id.btn_ok).performClick();

        int yellow = Color.parseColor(activity.getResources().getStringArray(R.array.colors)[10]);
        assertTrue(drawsColour(Ui.draw(activity.findViewById(R.id.text_ticker_view)), yellow));
    }

    @Test
    public void editDialogChangesTheTappedSticker() {
        addText("Hello");
        AlertDialog edit = tapSticker(poster.getWidth() / 2f, 20);
        ((EditText) edit.findViewById(R.id.editTextInformationName)).setText("Bye");
        edit.findViewById(R.id.btn_ok).performClick();

        assertEquals("Bye", textOfStickerAt(poster.getWidth() / 2f, 20));
    }

    @Test
    public void editDialogKeepsTheStickersTextWhenOnlyTheColourChanges() {
        addText("Hello");
        addText("World");
        // Both stickers start at the same spot, and the drag from 20 to 220 moves the top one,
        // World, leaving Hello at 20.
        Ui.drag(poster, poster.getWidth() / 2f, 20, poster.getWidth() / 2f, 220);

        AlertDialog edit = tapSticker(poster.getWidth() / 2f, 20);
        // Only the colour changes here, so Hello must keep its text and World must stay where it
        // was dragged.
        Ui.tapRow((RecyclerView) edit.findViewById(R.id.rv_list_item), 2);
        edit.findViewById(R.id.btn_ok).performClick();

        assertEquals("Hello", textOfStickerAt(poster.getWidth() / 2f, 20));
        assertEquals("World", textOfStickerAt(poster.getWidth() / 2f, 220));
    }

    @Test
    public void addDialogRefusesAnEmptyFieldAndStaysOpen() {
        addText("Hello");
        activity.findViewById(R.id.lil_text).performClick();
        AlertDialog dialog = Ui.dialog();
        // The field has not been filled since the earlier add, and OK must refuse it and keep the
        // dialog open.
        dialog.findViewById(R.id.btn_ok).performClick();

        assertTrue(dialog.isShowing());
    }

    @Test
    public void aFramePickedFromTheListShowsAndClosesThePanel() throws Exception {
        View panel = openFrames();
        ImageView frame = activity.findViewById(R.id.iv_main_frames);

        Ui.tapRow((RecyclerView) panel.findViewById(R.id.rv_list_item), 2);

        // Pixel 5,5 lies on a frame's border, which tells frame_3 apart from the starting frame_1.
        assertEquals(Ui.colour(R.drawable.frame_3, false), Ui.shown(frame, frame.getDrawable()).getPixel(5, 5));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void aFramePickedFromThePagerShowsAndClosesThePanel() throws Exception {
        View panel = openFrames();
        ViewPager pager = activity.findViewById(R.id.vp_frames);
        // Jumping to page 4 without smooth scrolling should bring frame_5 on screen.
        pager.setCurrentItem(4, false);
        Ui.idle();
        // The pager keeps neighbouring pages as children too. Only the page whose left edge equals
        // the scroll offset is on screen, so only that page is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }

        ImageView frame = activity.findViewById(R.id.iv_main_frames);
        // With null as before, shown returns as soon as any bitmap is set, so the pager pick is
        // expected to update the frame without waiting.
        assertEquals(Ui.colour(R.drawable.frame_5, false), Ui.shown(frame, null).getPixel(5, 5));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void offlineAFramePickShowsTheAlertAndLeavesThePanelOpen() {
        Ui.offline();
        View panel = openFrames();
        ImageView frame = activity.findViewById(R.id.iv_main_frames);
        Bitmap before = CommenUtil.frame;

        Ui.tapRow((RecyclerView) panel.findViewById(R.id.rv_list_item), 2);

        assertTrue(Ui.dialog().isShowing());
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(Ui.colour(R.drawable.frame_1, false), ((android.graphics.drawable.BitmapDrawable) frame.getDrawable()).getBitmap().getPixel(5, 5));
        // An identity check: a pick refused while offline must leave the very same shared bitmap
        // in place.
        assertTrue(before == CommenUtil.frame);
    }

    @Test
    public void backClosesAnOpenPanelBeforeLeaving() {
        View panel = openFrames();

        // The first back only closes the open frames panel; the second leaves the screen.
        activity.findViewById(R.id.btn_back).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveCapturesThePosterOpensTheFiltersAndComingBackUnlocksTheStickers() {
        activity.findViewById(R.id.lil_sticer).performClick();
        Ui.tapRow((RecyclerView) activity.findViewById(R.id.rv_list_stiker), 0);
        View stickers = activity.findViewById(R.id.sticker_view);
        // 60 pixels up and left of the sticker's centre is where its delete icon is drawn while
        // the sticker is selected.
        int cornerX = stickers.getWidth() / 2 - 60, cornerY = stickers.getHeight() / 2 - 60;
        int deleteIcon = Ui.colour(com.xiaopo.flying.sticker.R.drawable.sticker_ic_close_white_18dp, true);

        activity.findViewById(R.id.btn_save).performClick();

        // Save leaves the rendered poster in CommenUtil.edited for the filter screen.
        Bitmap saved = CommenUtil.edited;
        assertEquals(Ui.colour(R.drawable.frame_1, false), saved.getPixel(5, 5));
        assertEquals(Ui.colour(R.drawable.a1, true), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        // A point a fifth of the way across, away from the centred sticker, still shows the img
        // placeholder.
        assertEquals(Ui.colour(R.drawable.img, true), saved.getPixel(saved.getWidth() / 5, saved.getHeight() / 2));
        // The saved picture must not include the delete icon of the selected sticker.
        assertNotEquals(deleteIcon, saved.getPixel(cornerX, cornerY));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(filter_activity.class.getName(), next.getComponent().getClassName());

        // After coming back from the filter screen, the sticker controls must be drawn again at
        // the same corner.
        controller.pause().stop().restart().start().resume();
        assertEquals(deleteIcon, Ui.draw(stickers).getPixel(cornerX, cornerY));
    }

    @Test
    public void offlineSaveShowsTheAlertOpensNothingAndLeavesTheStickersEditable() {
        Ui.offline();
        activity.findViewById(R.id.lil_sticer).performClick();
        Ui.tapRow((RecyclerView) activity.findViewById(R.id.rv_list_stiker), 0);
        View stickers = activity.findViewById(R.id.sticker_view);
        int cornerX = stickers.getWidth() / 2 - 60, cornerY = stickers.getHeight() / 2 - 60;

        activity.findViewById(R.id.btn_save).performClick();

        assertTrue(Ui.dialog().isShowing());
        // No screen is started while offline.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After the refused save, the delete icon is still drawn, so the sticker remains editable.
        assertEquals(Ui.colour(com.xiaopo.flying.sticker.R.drawable.sticker_ic_close_white_18dp, true), Ui.draw(stickers).getPixel(cornerX, cornerY));
    }

    /**
     * Opens the frames panel and fails the test if the panel does not become visible.
     */
    private View openFrames() {
        activity.findViewById(R.id.lil_frames).performClick();
        Ui.idle();
        View panel = activity.findViewById(R.id.rl_frame_list);
        assertEquals(View.VISIBLE, panel.getVisibility());
        return panel;
    }

    private AlertDialog openTextDialog(String text) {
        activity.findViewById(R.id.lil_text).performClick();
        Ui.idle();
        AlertDialog dialog = Ui.dialog();
        ((EditText) dialog.findViewById(R.id.editTextInformationName)).setText(text);
        return dialog;
    }

    private void addText(String text) {
        openTextDialog(text).findViewById(R.id.btn_ok).performClick();
    }

    /**
     * Returns the dialog that a tap opens. Comparing it with the latest dialog from before the tap
     * proves that a new dialog appeared, so a text sticker was hit.
     */
    private AlertDialog tapSticker(float x, float y) {
        AlertDialog before = Ui.dialog();
        Ui.tap(poster, x, y);
        AlertDialog edit = Ui.dialog();
        assertTrue("a text sticker at " + x + "," + y, edit != before && edit.isShowing());
        return edit;
    }

    /**
     * Reads a sticker's text through its edit dialog, then dismisses the dialog so later taps open
     * fresh ones.
     */
    private String textOfStickerAt(float x, float y) {
        AlertDialog edit = tapSticker(x, y);
        String text = ((EditText) edit.findViewById(R.id.editTextInformationName)).getText().toString();
        edit.dismiss();
        return text;
    }

    private static boolean drawsColour(Bitmap bitmap, int colour) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                // The summed red, green and blue differences must stay below 60. For example, a
                // pixel off by 20 in each channel sums to 60 and does not match.
                if (Math.abs(Color.red(pixel) - Color.red(colour)) + Math.abs(Color.green(pixel) - Color.green(colour)) + Math.abs(Color.blue(pixel) - Color.blue(colour)) < 60) {
                    return true;
                }
            }
        }
        return false;
    }
}
