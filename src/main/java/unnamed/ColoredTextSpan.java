/*
 * Replaces a run of text with the same characters in this span's own color and size. getSize and
 * draw both work from a copy of the host paint made by buildPaint, so the reported width matches
 * what is drawn, and draw shifts the text so its vertical center lines up with the line's.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class ColoredTextSpan extends ReplacementSpan {
    private int color;
    private float textSize;

    public ColoredTextSpan(int color, float textSize) {
        super();
        this.color = color;
        this.textSize = textSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence textSub = text.subSequence(start, end);
        TextPaint paintNew = buildPaint(paint);
        float ss = paintNew.measureText(textSub.toString());

        // Truncates the float width, so 42.7 becomes 42; fm is left untouched, so the line keeps
        // the host paint's height.
        return (int) (ss);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int glbY, int bottom, Paint paint) {
        CharSequence textSub = text.subSequence(start, end);
        //单独设置的字体大小生效
        TextPaint paintNew = buildPaint(paint);

        Paint.FontMetricsInt metrics = paintNew.getFontMetricsInt();
        // transY is the gap between the glyph box's center (baseline plus half of ascent plus
        // descent) and the line's center; e.g. baseline 100, ascent -30, descent 10 gives 90, top
        // 60 and bottom 110 give 85, so transY is 5 and the text is drawn at baseline 95.
        int transY = ((glbY + glbY + metrics.descent + metrics.ascent) / 2) - ((bottom + top) / 2);
        canvas.drawText(textSub.toString(), x, glbY - transY, paintNew);
    }

    /**
     * 根据原有属性 构建新的textPaint
     */
    private TextPaint buildPaint(Paint paint) {
        // Copies the host paint so typeface and flags carry over while the paint passed in stays
        // unchanged.
        TextPaint paintNew = new TextPaint(paint);
        paintNew.setTextSize(textSize);
        paintNew.setColor(color);
        return paintNew;
    }
}
