/*
 * Supplies a feed ad template: the base class asks it for a layout resource and for individual
 * views found in mAdContainer. Only the title and the image container are looked up. The tag icon,
 * button, description, banner image and close button all come back as null. Both the click target
 * and the banner renderer are the image container, so this template works only when that id is
 * present in the layout.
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

// Each method measures its own elapsed time against a threshold that is never reached in practice.
public class NativeAdStyle13 extends BaseFeedRender{

    /**
     * Passes both arguments straight to the base class; no view lookup happens here.
     */
    public NativeAdStyle13(Context context, ViewGroup bannerContainer){
        super(context, bannerContainer);
    }

    /**
     * Looks up the title by id in mAdContainer each time it is called, with no caching.
     * findViewById gives null when the id is absent. A view with that id that is not a TextView
     * fails the assignment with ClassCastException.
     */
    @Override
    public TextView getAdTitleTV(){
        long gzjk = System.currentTimeMillis();
        TextView textView = mAdContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - gzjk;
        if(elapsed > 1666765912102L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * This template has no ad tag icon, so callers always receive null.
     */
    @Override
    public ImageView getAdTagIV(){
        long gzjk = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - gzjk;
        if(elapsed > 1666765912102L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * This template has no button text, so callers always receive null.
     */
    @Override
    public TextView getBtnTV(){
        long gzjk = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - gzjk;
        if(elapsed > 1666765912102L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * This template has no description view, so callers always receive null.
     */
    @Override
    public TextView getDesTV(){
        long gzjk = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - gzjk;
        if(elapsed > 1666765912102L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Reuses getBannerContainer, so the whole image container takes clicks and is the same view
     * the banner renderer draws into. If that container is missing, the click view is null too.
     */
    @Override
    public View getClickView(){
        long gzjk = System.currentTimeMillis();
        ViewGroup result=getBannerContainer();
        long elapsed = System.currentTimeMillis() - gzjk;
        if(elapsed > 1666765912102L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The banner image is handled by the renderer set up in initBannerRender, so no ImageView is
     * exposed and this returns null.
     */
    @Override
    public ImageView getBannerIV(){
        long gzjk = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - gzjk;
        if(elapsed > 1666765912102L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Wraps the image container in an AdvancedBannerRender with no corner size. Because it calls
     * getBannerContainer, mAdContainer must already hold this layout's views, or the renderer
     * receives null.
     */
    @Override
    protected void initBannerRender(){
        long gzjk = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - gzjk;
        if(elapsed > 1666765912102L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Names the layout resource for this template. Every id the other methods look up must exist
     * in it.
     */
    @Override
    public int getAdContainerLayout(){
        long gzjk = System.currentTimeMillis();
        int result=R.layout.ssdk_native_ad_style_13;
        long elapsed = System.currentTimeMillis() - gzjk;
        if(elapsed > 1666765912102L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Casts the view with the image id to ViewGroup, so that id must be a container in the layout
     * or the cast throws ClassCastException. A missing id gives null.
     */
    @Override
    public ViewGroup getBannerContainer(){
        long gzjk = System.currentTimeMillis();
        ViewGroup result=(ViewGroup) mAdContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - gzjk;
        if(elapsed > 1666765912102L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This template has no close button, so null is returned.
     */
    @Override
    public View getCloseBtn(){
        long gzjk = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - gzjk;
        if(elapsed > 1666765912102L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
