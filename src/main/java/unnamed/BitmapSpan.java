/*
 * Draws a bitmap in place of a range of text, scaled to a fixed height with its aspect ratio kept.
 * The Builder decodes or takes the bitmap and computes the width. getSize reports that width plus
 * padding to the layout. draw stretches the whole bitmap into a box that starts at the line top,
 * shifted down by offsetY.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class BitmapSpan extends ReplacementSpan {
    private int width;
    private int height;
    private Bitmap bitmap;
    private RectF rectF = new RectF();
    private Rect srcRect = new Rect();

    private int padding;
    private int offsetY;

    private BitmapSpan() {
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The padding only widens the space reserved after the image; draw never uses it. fm is
        // left untouched, so this span does not change the line's height.
        return width + padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The box is anchored at the line's top, not its baseline, so offsetY is the only vertical
        // adjustment. The fixed height may be taller or shorter than the line.
        rectF.set(x, top + offsetY, x + width, top + offsetY + height);
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        //抗锯齿
        paint.setFilterBitmap(true);
        // These flags are set on the shared paint and not restored, so text drawn later with the
        // same paint keeps them.
        paint.setDither(true);
        canvas.drawBitmap(bitmap, srcRect, rectF, paint);
    }

    public static class Builder {
        private BitmapSpan span;

        private Builder(BitmapSpan span) {
            this.span = span;
        }

        public Builder(Context context, int res, int height) {
            this(new BitmapSpan());
            Bitmap bitmap1 = BitmapFactory.decodeResource(context.getResources(), res);
            span.bitmap = bitmap1;
            span.height = height;
            int bitmapWidth = bitmap1.getWidth();
            int bitmapHeight = bitmap1.getHeight();
            // Integer division truncates the width. A 30x20 bitmap at height 16 gives 16*30/20 =
            // 24; at height 15 it gives 450/20 = 22. If decodeResource returns null, getWidth
            // throws.
            span.width = height * bitmapWidth / bitmapHeight;
        }

        public Builder(Bitmap bitmap, int height) {
            this(new BitmapSpan());
            span.bitmap = bitmap;
            span.height = height;
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            span.width = height * bitmapWidth / bitmapHeight;
        }

        public Builder setOffsetY(int offsetY) {
            span.offsetY = offsetY;
            return this;
        }

        /**
         * The value is added after the image width in getSize, which makes it trailing space even
         * though the parameter is called left.
         */
        public Builder setPadding(int left) {
            span.padding = left;
            return this;
        }

        /**
         * Returns the same span object on every call. Setters called after build therefore change
         * spans already handed out.
         */
        public BitmapSpan build() {
            return span;
        }
    }
}
