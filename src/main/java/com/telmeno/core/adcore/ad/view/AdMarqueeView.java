/*
 * Draws a rounded border inset inside the view and animates it by redrawing itself. Each onDraw
 * picks colors from a frame counter, then bumps the counter and schedules the next draw. Setters
 * only store state and invalidate, and the two branches share one paint, so each branch clears
 * what the other sets.
 */
package com.telmeno.core.adcore.ad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 广告四周的跑马灯边框。
 * style 2：两种颜色交替的虚线边框，颜色逐帧轮换；style 3：两组渐变色交替的边框。
 */
public class AdMarqueeView extends View {
    /**
     * Delay between redraws in milliseconds, about 6.7 frames a second.
     */
    private static final long FRAME_DELAY = 150L;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mStyle = 2;
    private int[] mColors = new int[]{0xFFFFCC00, 0xFFFF5959};
    private int[][] mGradientColors;
    private int mFrame;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        // 4dp in pixels, e.g. 12 px at density 3.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setStyle(int style) {
        mStyle = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            mColors = colors;
        }
        invalidate();
    }

    public void setGradientColors(int[] colors, int[] nextColors) {
        mGradientColors = new int[][]{colors, nextColors};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mPaint.getStrokeWidth() / 2;
        // Insetting by half the stroke keeps it inside the view: a 12 px stroke gives a rectangle
        // from 6 to width-6.
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        float corner = mPaint.getStrokeWidth() * 2;
        if (mStyle == 3 && mGradientColors != null) {
            // Even frames draw the first array and odd frames the second.
            int[] colors = mGradientColors[mFrame % 2];
            if (colors != null && colors.length >= 2) {
                mPaint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), colors, null, Shader.TileMode.CLAMP));
                mPaint.setPathEffect(null);
                canvas.drawRoundRect(mRect, corner, corner, mPaint);
            }
        } else {
            mPaint.setShader(null);
            float dash = mPaint.getStrokeWidth() * 3;
            for (int i = 0; i < mColors.length; i++) {
                mPaint.setColor(mColors[(i + mFrame) % mColors.length]);
                // Each pass draws one dash in every n, shifted by i dashes, so n colors tile the
                // border; with two colors and a 36 px dash each pass draws 36 on, 36 off.
                mPaint.setPathEffect(new DashPathEffect(new float[]{dash, dash * (mColors.length - 1)}, i * dash));
                canvas.drawRoundRect(mRect, corner, corner, mPaint);
            }
        }
        // Scheduling only while visible and attached stops the loop when hidden or detached; the
        // next draw restarts it.
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            mFrame++;
            postInvalidateDelayed(FRAME_DELAY);
        }
    }
}
