/*
 * Supplies the views for interaction ad style 14 by overriding BaseInteractionRender hooks. Each
 * getter looks up one child of mAdContainer by resource id, so the ssdk_interction_style_14 layout
 * must already be in that container, or the getter returns null. This style has no countdown label
 * and no banner ImageView, and its default button is also the click target. initBannerRender
 * builds an AdvancedBannerRender on the container from getBannerContainer and passes it to the
 * base class through setBannerRender.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

/**
 * Holds no fields of its own. Every lookup reads mAdContainer from the base class, so each call
 * searches the view tree again rather than reusing an earlier result.
 */
public class InteractionStyle14 extends BaseInteractionRender {

    /**
     * Passes both arguments to the base constructor and adds no setup of its own.
     */
    public InteractionStyle14(Context context, ViewGroup adContainer) {
        super(context, adContainer);

    }

    /**
     * Style 14 has no countdown label, so this always returns null and any caller must null-check
     * it before setting countdown text.
     */
    @Override
    public TextView getCountdownTV() {
        long startTimeStamp = System.currentTimeMillis();
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912096L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return null;
    }

    /**
     * Returns whatever findViewById gives for close_btn, which is null when the layout lacks that
     * id.
     */
    @Override
    public View getCloseBtn() {
        long startTimeStamp = System.currentTimeMillis();
        View closeBtn = mAdContainer.findViewById(R.id.close_btn);
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912096L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return closeBtn;
    }

    /**
     * news_single_img is the view that initBannerRender hands to AdvancedBannerRender. If this id
     * changes in the layout, both this getter and the banner render get null.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTimeStamp = System.currentTimeMillis();
        ViewGroup group = mAdContainer.findViewById(R.id.news_single_img);
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912096L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return group;
    }

    /**
     * The generic findViewById infers ImageView from the assignment, so a view of another type
     * under iv_ad_icon fails here with ClassCastException.
     */
    @Override
    public ImageView getIconIV() {
        long startTimeStamp = System.currentTimeMillis();
        ImageView imageView = mAdContainer.findViewById(R.id.iv_ad_icon);
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912096L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTimeStamp = System.currentTimeMillis();
        TextView adTitleTV = mAdContainer.findViewById(R.id.news_title);
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912096L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return adTitleTV;
    }

    /**
     * Looks up the ad_tag view as an ImageView. The local variable is called adTitleTV, but it
     * holds the tag image.
     */
    @Override
    public ImageView getAdTagIV() {
        long startTimeStamp = System.currentTimeMillis();
        ImageView adTitleTV = mAdContainer.findViewById(R.id.ad_tag);
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912096L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return adTitleTV;
    }

    /**
     * default_btn serves as the button label here and, through getClickView, as the click target
     * too.
     */
    @Override
    public TextView getBtnTV() {
        long startTimeStamp = System.currentTimeMillis();
        TextView adTitleTV = mAdContainer.findViewById(R.id.default_btn);
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912096L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return adTitleTV;
    }

    /**
     * The description text view is news_info in this layout.
     */
    @Override
    public TextView getDesTV() {
        long startTimeStamp = System.currentTimeMillis();
        TextView adTitleTV = mAdContainer.findViewById(R.id.news_info);
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912096L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return adTitleTV;
    }

    /**
     * Delegates to getBtnTV instead of doing its own lookup. The click target therefore always
     * follows that method, including returning null when default_btn is absent.
     */
    @Override
    public View getClickView() {
        long startTimeStamp = System.currentTimeMillis();
        View clickView = getBtnTV();
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912096L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return clickView;
    }

    /**
     * Always returns null, because this style exposes no banner ImageView, only the banner
     * container used by initBannerRender.
     */
    @Override
    public ImageView getBannerIV() {
        long startTimeStamp = System.currentTimeMillis();
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912096L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return null;
    }

    /**
     * Names the layout this style expects inside mAdContainer. Every id looked up above must exist
     * in ssdk_interction_style_14 for its getter to return a view.
     */
    @Override
    public int getAdContainerLayout() {
        long startTimeStamp = System.currentTimeMillis();
        int layoutId = R.layout.ssdk_interction_style_14;
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912096L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return layoutId;
    }


    /**
     * Overrides the base hook to install a configured AdvancedBannerRender on this style's banner
     * container.
     */
    @Override
    protected void initBannerRender(){
        long startTimeStamp = System.currentTimeMillis();
        // getDimensionPixelSize turns the dimension resource into a whole number of pixels, so the
        // same integer radius can be passed twice below.
        int mImageCorner = mAdContainer.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner);
        // The radius fills the first two numeric arguments and 0 fills the last two.
        // getBannerContainer runs here, so a missing news_single_img passes null into the render.
        AdvancedBannerRender render = new AdvancedBannerRender(getBannerContainer(),mImageCorner,mImageCorner,0,0);
        // Image style 1 is the same value that InteractionStyle2 and InteractionStyle3 report from
        // getImageStyle.
        render.setImageStyle(1);
        // The render is handed to the base class only after its image style is set, so it arrives
        // fully configured.
        setBannerRender(render);
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912096L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }
}
