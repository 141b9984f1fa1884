// Replacement for the StickerView library, which no registry here serves: a layer of stickers
// drawn over the views below it. Unless locked, the current sticker gets an outline and its icons,
// and touches select, drag, zoom, turn, flip and delete stickers; a touch that hits no sticker
// and no icon is left to the views below.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows one pointer only: events for a second finger fall to the default branch and are only
 * consumed while a gesture runs, unlike the library's StickerView, which zooms and turns the
 * current sticker with two fingers.
 */
public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    private static final int NONE = 0, DRAG = 1, ICON = 2;

    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final int touchSlop;
    private OnStickerOperationListener onStickerOperationListener;
    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private boolean locked;
    private int mode = NONE;
    private float downX, downY, downDistance, downRotation;
    private PointF downCenter = new PointF();
    private long lastClickTime = -1;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = new ArrayList<>(icons);
        invalidate();
    }

    /**
     * Gives the view the delete, zoom and flip icons, drawn with this library's own images.
     */
    public void configDefaultIcons() {
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.sticker_ic_close_white_18dp), BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        icons.clear();
        icons.add(deleteIcon);
        icons.add(zoomIcon);
        icons.add(flipIcon);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    public void addSticker(Sticker sticker) {
        addSticker(sticker, Sticker.Position.CENTER);
    }

    /**
     * Adds the sticker, scaled to fit half the view, centred or at the top, and makes it the
     * current one.
     */
    public void addSticker(Sticker sticker, Sticker.Position position) {
        // The min with 1 means a small sticker keeps its own size here, whereas the library's
        // StickerView scales every added sticker to half the view, enlarging small ones too.
        float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f / Math.max(sticker.getWidth(), sticker.getHeight()));
        float x = (getWidth() - sticker.getWidth() * scale) / 2f;
        float y = position == Sticker.Position.TOP ? 0 : (getHeight() - sticker.getHeight() * scale) / 2f;
        sticker.getMatrix().setScale(scale, scale);
        sticker.getMatrix().postTranslate(x, y);
        stickers.add(sticker);
        handlingSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /**
     * Puts the given sticker where the current one is, and redraws.
     */
    public boolean replace(Sticker sticker) {
        int index = stickers.indexOf(handlingSticker);
        if (index < 0) {
            return false;
        }
        sticker.getMatrix().set(handlingSticker.getMatrix());
        stickers.set(index, sticker);
        handlingSticker = sticker;
        invalidate();
        return true;
    }

    public void removeCurrentSticker() {
        Sticker sticker = handlingSticker;
        if (sticker != null && stickers.remove(sticker)) {
            handlingSticker = null;
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerDeleted(sticker);
            }
            invalidate();
        }
    }

    public void flipCurrentSticker() {
        if (handlingSticker != null) {
            handlingSticker.flip();
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerFlipped(handlingSticker);
            }
            invalidate();
        }
    }

    /**
     * Scales and turns the current sticker about its centre, as far as the touch has moved from
     * where it went down.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker != null && downDistance > 0) {
            float scale = distance(event.getX(), event.getY()) / downDistance;
            float rotation = rotation(event.getX(), event.getY()) - downRotation;
            Matrix matrix = handlingSticker.getMatrix();
            matrix.set(downMatrix);
            matrix.postScale(scale, scale, downCenter.x, downCenter.y);
            matrix.postRotate(rotation, downCenter.x, downCenter.y);
            invalidate();
        }
    }

    public void zoomFinished() {
        if (handlingSticker != null && onStickerOperationListener != null) {
            onStickerOperationListener.onStickerZoomFinished(handlingSticker);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || handlingSticker == null) {
            return;
        }
        float[] corners = handlingSticker.getMappedCorners();
        for (int i = 0; i < 4; i++) {
            int next = (i + 1) % 4;
            canvas.drawLine(corners[i * 2], corners[i * 2 + 1], corners[next * 2], corners[next * 2 + 1], borderPaint);
        }
        for (BitmapStickerIcon icon : icons) {
            icon.place(corners);
            icon.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentIcon = findIcon(x, y);
                if (currentIcon != null) {
                    mode = ICON;
                } else {
                    handlingSticker = findSticker(x, y);
                    if (handlingSticker == null) {
                        mode = NONE;
                        invalidate();
                        return false;
                    }
                    mode = DRAG;
                }
                downX = x;
                downY = y;
                downMatrix.set(handlingSticker.getMatrix());
                downCenter = handlingSticker.getMappedCenter();
                downDistance = distance(x, y);
                downRotation = rotation(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    handlingSticker.getMatrix().set(downMatrix);
                    handlingSticker.getMatrix().postTranslate(x - downX, y - downY);
                    invalidate();
                } else if (mode == ICON) {
                    currentIcon.onActionMove(this, event);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == ICON) {
                    currentIcon.onActionUp(this, event);
                } else if (mode == DRAG && onStickerOperationListener != null) {
                    if (Math.hypot(x - downX, y - downY) < touchSlop) {
                        onStickerOperationListener.onStickerClicked(handlingSticker);
                        if (lastClickTime >= 0 && event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                            onStickerOperationListener.onStickerDoubleTapped(handlingSticker);
                        }
                        lastClickTime = event.getEventTime();
                    } else {
                        onStickerOperationListener.onStickerDragFinished(handlingSticker);
                    }
                }
                mode = NONE;
                invalidate();
                return true;
            default:
                return mode != NONE;
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (handlingSticker == null) {
            return null;
        }
        float[] corners = handlingSticker.getMappedCorners();
        for (BitmapStickerIcon icon : icons) {
            icon.place(corners);
            if (icon.isHit(x, y)) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private float distance(float x, float y) {
        return (float) Math.hypot(x - downCenter.x, y - downCenter.y);
    }

    private float rotation(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - downCenter.y, x - downCenter.x));
    }
}
