/*
 * Shows a video feed ad over BaseFeedRender by looking up its title, tag, description, icon, click
 * and container views by id in the inflated layout. The container goes to an AdvancedBannerRender
 * with the image style from getDrawStyle. The call-to-action button gets a rounded gradient
 * background from colors and, if set, a text color. Both are applied each time getBtnTV runs, so
 * setter calls must come before that to take effect. No close button or banner ImageView is
 * provided; both getters return null.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.DensityConverter;

public class VideoDrawStyle extends BaseFeedRender {
    /**
     * Default gradient stops, two opaque ARGB colors, drawn from bottom-left to top-right.
     */
    private int[] colors = new int[]{0xfff5454d, 0xffc835f4};
    /**
     * Default button text color, parsed at construction; 0 would mean the layout's own color is
     * kept.
     */
    private int btnTextColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public VideoDrawStyle(Context context, ViewGroup container) {
        super(context, container);
    }

    public void setBtnBackgroundColors(int[] colors) {
        long start = System.currentTimeMillis();
        // Two or more colors are stored as given, not copied, so later changes to the caller's
        // array show up on the next getBtnTV.
        if (colors != null && colors.length > 1) {
            this.colors = colors;
        } else if (colors != null && colors.length == 1) {
            this.colors = new int[]{colors[0], colors[0]};
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing 0 turns off the override, since getBtnTV applies only non-zero colors, so fully
     * transparent black cannot be chosen.
     */
    public void setBtnTextColor(int textColor) {
        long start = System.currentTimeMillis();
        btnTextColor = textColor;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void initBannerRender() {
        long start = System.currentTimeMillis();
        AdvancedBannerRender render = new AdvancedBannerRender(getBannerContainer());
        // Style value comes from an overridable hook, so subclasses can change it without redoing
        // the render setup.
        render.setImageStyle(getDrawStyle());
        setBannerRender(render);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getAdTitleTV() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.ad_title);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagIV() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.ad_btn);
        // A new drawable is built on every call, so a background set earlier is replaced each
        // time.
        if (colors != null && colors.length > 1) {
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
            // A 22 dp radius gives a pill shape on buttons up to 44 dp tall, where each end
            // becomes a half circle.
            gd.setCornerRadius(DensityConverter.dpToPx(22.0f));
            gd.setShape(GradientDrawable.RECTANGLE);
            view.setBackground(gd);
        }
        // Zero is treated as "no override" and leaves the layout's text color in place.
        if (btnTextColor != 0) {
            view.setTextColor(btnTextColor);
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDesTV() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.ad_des);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.click_view);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getBannerIV() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No single banner ImageView; images go into getBannerContainer through the render.
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long start = System.currentTimeMillis();
        int ssdk_video_draw_style_layout = R.layout.ssdk_video_draw_style_layout;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ssdk_video_draw_style_layout;
    }

    @Override
    public ImageView getIconIV() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.ad_icon);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup view = (ViewGroup) mAdContainer.findViewById(R.id.ad_view_container);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseBtn() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no close button, so callers get null.
        return null;
    }

    protected int getDrawStyle() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Read once in initBannerRender; overriding it changes the style passed to the render.
        return 2;
    }
}
