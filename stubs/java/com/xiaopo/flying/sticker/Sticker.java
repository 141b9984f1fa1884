// Replacement for the StickerView library, which no registry here serves: one sticker, placed on
// its view by a matrix.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

public abstract class Sticker {

    public enum Position {
        CENTER, TOP
    }

    private final Matrix matrix = new Matrix();
    private boolean flipped;

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Draws the sticker in its own coordinates, from (0, 0) to (getWidth(), getHeight()).
     */
    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (flipped) {
            canvas.scale(-1, 1, getWidth() / 2f, getHeight() / 2f);
        }
        drawContent(canvas);
        canvas.restore();
    }

    /**
     * Mirrors the sticker left to right within its box, which stays where it is.
     */
    public void flip() {
        flipped = !flipped;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * The corners on the view, clockwise from the left top: x0, y0, ... x3, y3.
     */
    public float[] getMappedCorners() {
        float[] points = {0, 0, getWidth(), 0, getWidth(), getHeight(), 0, getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public PointF getMappedCenter() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
