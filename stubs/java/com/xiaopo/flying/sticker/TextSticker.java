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

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public int getTextColor() {
        return textPaint.getColor();
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    /**
     * The largest size, in sp, that resizeText may give the text.
     */
    public void setMaxTextSize(float size) {
        maxTextSize = toPx(size);
        textPaint.setTextSize(maxTextSize);
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    /**
     * Sets the largest text size, at most the max size, at which the text fits in the box.
     */
    public void resizeText() {
        // When the text still overflows at the smallest size it is left as it is here, whereas the
        // library's TextSticker cuts such text short with an ellipsis.
        float size = maxTextSize;
        float min = toPx(MIN_TEXT_SIZE_SP);
        textPaint.setTextSize(size);
        while (size > min && textLayout().getHeight() > getHeight()) {
            size -= 1;
            textPaint.setTextSize(size);
        }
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
