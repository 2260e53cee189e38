/*
 * Binds a native ad to layout ssdk_native_ad_style_28 by giving the base feed renderer its views:
 * icon, title, description, tag image, action button, close button and the fl_ad_img banner frame.
 * The constructor finds the marquee view once and configures it. setDisplayMarquee later makes
 * that view visible after the base class has handled the flag. Every other getter looks up its
 * view in mAdContainer when it is called, so each call reflects the container's current children.
 * This style returns no banner image view and installs no banner render.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.AdMarqueeView;

import unnamed.ViewVisibilityUtil;

public class NativeAdStyle28 extends BaseFeedRender {

    /**
     * Cached in the constructor and typed as View. It is cast to AdMarqueeView only where the
     * marquee API is needed, and it stays null when the layout has no adMarqueeView.
     */
    private final View mAdMarqueeView;

    /**
     * mAdContainer can only be used after super returns, so the marquee lookup must come after
     * that call.
     */
    public NativeAdStyle28(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        // The null check lets this code run on a container that has no marquee. If a view with
        // that id exists but is not an AdMarqueeView, the casts below throw ClassCastException.
        if (mAdMarqueeView != null) {
            ((AdMarqueeView) mAdMarqueeView).setStyle(3);
            ((AdMarqueeView) mAdMarqueeView).setGradientColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        long startTime = System.currentTimeMillis();
        super.setDisplayMarquee(displayMarquee);
        // The view is shown after the base call whatever value displayMarquee has; the flag itself
        // only reaches the base implementation.
        ViewVisibilityUtil.show(mAdMarqueeView);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912107L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        // This style sets no banner render.
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912107L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        // This is the layout resource for this style. Each id looked up by the getters below must
        // exist in it, otherwise findViewById gives the getter null.
        int temp_AdContainerLayout_task_var = R.layout.ssdk_native_ad_style_28;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912107L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_AdContainerLayout_task_var;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        // The id tv_ad_icon must refer to an ImageView in this layout, otherwise the cast throws.
        ImageView temp_IconIV_task_var = (ImageView) mAdContainer.findViewById(R.id.tv_ad_icon);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912107L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_IconIV_task_var;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        // Looked up again on each call; it returns null if the layout has no tv_ad_title.
        TextView temp_AdTitleTV_task_var = (TextView) mAdContainer.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912107L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_AdTitleTV_task_var;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        // The tag image comes from iv_tag, and that view must be an ImageView for the cast to
        // succeed.
        ImageView temp_AdTagIV_task_var = (ImageView) mAdContainer.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912107L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_AdTagIV_task_var;
    }


    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView temp_BtnTV_task_var = (TextView) mAdContainer.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912107L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_BtnTV_task_var;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        // The description is bound to tv_ad_desc, separate from the title view.
        TextView temp_DesTV_task_var = (TextView) mAdContainer.findViewById(R.id.tv_ad_desc);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912107L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_DesTV_task_var;
    }


    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Returns the same tv_ad_btn view as getBtnTV, so the click target is the action button,
        // not the whole container.
        View temp_ClickView_task_var = mAdContainer.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912107L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_ClickView_task_var;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912107L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Callers get null here; the banner area is exposed only as the fl_ad_img frame returned
        // by getBannerContainer.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The fl_ad_img view is cast to ViewGroup, so in the layout it must be a container type,
        // otherwise the cast throws.
        ViewGroup temp_BannerContainer_task_var = (ViewGroup) mAdContainer.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912107L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_BannerContainer_task_var;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        // Looked up again on each call like the other getters; it returns null if the layout has
        // no close_btn.
        View temp_CloseBtn_task_var = mAdContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912107L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_CloseBtn_task_var;
    }
}
