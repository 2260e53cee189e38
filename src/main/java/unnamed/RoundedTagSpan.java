/*
 * Replaces a range of text with a rounded-rectangle tag that holds that text, drawn in the span's
 * own text size and colour. The Builder sets size, padding and offsets and picks one of three
 * backgrounds: solid fill, stroke outline or linear gradient. The last style setter called wins.
 * getSize measures the text at textSize and adds horizontalPadding twice plus extraWidth. draw
 * paints the background box, then centres the text vertically inside it, and restores only the
 * paint's colour afterwards.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;

public class RoundedTagSpan extends ReplacementSpan {
    /**
     * Height of the tag box in px. The text is centred within this box, not within the line.
     */
    private int height;

    private int horizontalPadding;
    private int textSize;
    private int topOffset;
    private int cornerRadius;
    private int extraWidth;

    /**
     * Background modes. mode starts at modeFill, so a span with no style setter called fills its
     * box with color, which defaults to white.
     */
    private final int modeFill = 1;
    private final int modeStroke = 2;
    private final int modeGradient = 3;
    private int mode = modeFill;
    private int textColor = Color.WHITE;
    private int color = Color.WHITE;
    private float strokeWidth;
    private int gradientStart = Color.WHITE;
    private int gradientEnd = Color.WHITE;

    private RectF rect = new RectF();

    private RoundedTagSpan() {
    }

    /**
     * 设置填充颜色
     *
     * @param color 颜色
     */
    private void setSolidColor(@ColorInt int color) {
        this.color = color;
        this.mode = modeFill;
    }

    /**
     * 设置描边的样式
     *
     * @param color       颜色值
     * @param strokeWidth 描边宽度 px
     */
    private void setStrokeStyle(@ColorInt int color, float strokeWidth) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.mode = modeStroke;
    }

    private void setGradient(@ColorInt int gradientStart, @ColorInt int gradientEnd) {
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
        this.mode = modeGradient;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The shared paint is switched to textSize only for the measurement and then put back, so
        // measuring the surrounding text is unaffected. Example: text measuring 40.7px with
        // horizontalPadding 6 and extraWidth 4 gives (int)40.7 + 12 + 4 = 56.
        float tempSize = paint.getTextSize();
        paint.setTextSize(textSize);
        int size = (int) paint.measureText(text, start, end) + horizontalPadding * 2 + extraWidth;
        paint.setTextSize(tempSize);
        return size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Only the colour is saved and restored. The style, stroke width and text size set below
        // remain on the paint after draw returns.
        int oldColor = paint.getColor();
        switch (mode) {
            case modeFill:
            // default shares the fill branch, so any unexpected mode value draws a solid box.
            default:
                paint.setColor(color);
                paint.setStyle(Paint.Style.FILL);
                break;
            case modeStroke:
                paint.setColor(color);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                break;
            case modeGradient:
                // A new gradient is created on every draw. CLAMP makes points beyond the end
                // points keep the edge colours.
                LinearGradient gradient = new LinearGradient(x, top, y, bottom, gradientStart, gradientEnd, Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                paint.setStyle(Paint.Style.FILL);
                break;
        }
        // The text size is set before measuring so that the box width matches the text drawn
        // afterwards.
        paint.setTextSize(textSize);
        // The box width leaves out extraWidth, so the space getSize reserved for it stays empty
        // after the tag. The text width is truncated to int, as in getSize.
        rect.set(x, topOffset + top, x + (int) paint.measureText(text, start, end) + horizontalPadding * 2, topOffset + top + height);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        // The shader must be cleared before the text is drawn. Otherwise a gradient would paint
        // the glyphs instead of textColor.
        paint.setShader(null);
        paint.setColor(textColor);
        // FILL_AND_STROKE with a 0.1px stroke draws the glyphs slightly heavier than a plain fill.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.1f);
        // Finds the baseline that centres the text: the box middle minus half of (descent +
        // ascent), where ascent is negative. Example: top 0, topOffset 2, height 20, ascent -11
        // and descent 3 give 2 + 10 - (3 - 11)/2 = 16. An odd height such as 21 is halved to 10 by
        // integer division.
        float offset = (top + topOffset) + height / 2 - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, start, end, x + horizontalPadding, offset, paint);
        paint.setColor(oldColor);

    }

    public static class Builder {
        private RoundedTagSpan span;

        private Builder(RoundedTagSpan span) {
            this.span = span;
        }

        /**
         * Height is the only required value. Every other field keeps its default unless its setter
         * is called.
         */
        public Builder(int height) {
            this(new RoundedTagSpan());
            span.height = height;
        }

        public Builder setTextColor(@ColorInt int color) {
            span.textColor = color;
            return this;
        }

        public Builder setTextSize(int size) {
            span.textSize = size;
            return this;
        }

        public Builder setHorizontalPadding(int padding) {
            span.horizontalPadding = padding;
            return this;
        }

        public Builder setTopOffset(int offset) {
            span.topOffset = offset;
            return this;
        }

        public Builder setCornerRadius(int radius) {
            span.cornerRadius = radius;
            return this;
        }

        public Builder setExtraWidth(int width) {
            span.extraWidth = width;
            return this;
        }

        /**
         * Each of the three style setters overwrites mode, so only the last one called decides the
         * background. Solid and stroke styles share the color field, so the later call's colour is
         * the one used.
         */
        public Builder setSolidColor(@ColorInt int color) {
            span.setSolidColor(color);
            return this;
        }

        public Builder setStrokeStyle(@ColorInt int color, float strokeWidth) {
            span.setStrokeStyle(color, strokeWidth);
            return this;
        }

        public Builder setGradient(@ColorInt int gradientStart, @ColorInt int gradientEnd) {
            span.setGradient(gradientStart, gradientEnd);
            return this;
        }

        /**
         * Returns the same span object on every call, so later setter calls change spans already
         * built.
         */
        public RoundedTagSpan build() {
            return span;
        }
    }
}
