/*
 * Builds a GradientDrawable with the same radius on every corner, either filled with one color or
 * outlined in it.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.syvetor.vipgift.StringDecoder;

/**
 * 对象创建，使用者无需关心其初始化细节
 */
public class DrawableFactory {
    /**
     * 创建圆角Drawable，solid 为 true 时填充颜色，否则只描边
     */
    public static GradientDrawable createRoundedDrawable(int radius,
                                                         int color,
                                                         boolean solid,
                                                         int strokeWidth) {
        long startTime = System.currentTimeMillis();
        // setCornerRadii expects eight values, an x and a y radius for each corner in the order
        // top-left, top-right, bottom-right, bottom-left; radius 8 fills all eight slots with 8f.
        float[] radii = new float[8];
        radii[0] = radius;
        radii[1] = radius;

        radii[2] = radius;
        radii[3] = radius;

        radii[4] = radius;
        radii[5] = radius;

        radii[6] = radius;
        radii[7] = radius;

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        // When solid, the fill is the color and the stroke width is 0; otherwise the fill is
        // transparent and strokeWidth is used, so strokeWidth 2 with solid false draws a 2-pixel
        // outline.
        drawable.setColor(solid ? color : Color.TRANSPARENT);
        drawable.setStroke(solid ? 0 : strokeWidth, color);

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912376L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return drawable;
    }
}
