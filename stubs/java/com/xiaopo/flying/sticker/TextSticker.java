// Replacement for the StickerView library, which no registry here serves: text on a background
// drawable, whose size is the sticker's box.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker extends DrawableSticker {
    private static final float DEFAULT_MAX_TEXT_SIZE_SP = 32;
    private static final float MIN_TEXT_SIZE_SP = 6;

    private final Context context;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private float maxTextSize;

    public TextSticker(Context context) {
        super(ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background));
        this.context = context;
        maxTextSize = toPx(DEFAULT_MAX_TEXT_SIZE_SP);
        textPaint.setTextSize(maxTextSize);
    }

    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    /**
     * The largest size, in sp, that resizeText may give the text.
     */
    public TextSticker setMaxTextSize(float size) {
        maxTextSize = toPx(size);
        textPaint.setTextSize(maxTextSize);
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    /**
     * Sets the largest text size, at most the max size, at which the text fits in the box.
     */
    public TextSticker resizeText() {
        float size = maxTextSize;
        float min = toPx(MIN_TEXT_SIZE_SP);
        textPaint.setTextSize(size);
        while (size > min && textLayout().getHeight() > getHeight()) {
            size -= 1;
            textPaint.setTextSize(size);
        }
        return this;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        super.drawContent(canvas);
        StaticLayout layout = textLayout();
        canvas.save();
        canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    private StaticLayout textLayout() {
        return new StaticLayout(text, textPaint, getWidth(), alignment, 1f, 0f, false);
    }

    private float toPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
