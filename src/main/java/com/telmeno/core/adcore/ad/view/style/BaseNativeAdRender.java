/*
 * Common rendering for native ads. It inflates an ad container layout, fills the title, source
 * tag, button text, description, banner and icon from a BaseNativeAd, and then hands the views to
 * the ad so it can bind display and clicks. The constructor inflates the layout from
 * getAdContainerLayout and calls initBannerRender, which is where subclasses choose the banner
 * render. setNativeDate is the main entry, and the other setters only store flags. View getters
 * such as getAdTitleTV, getBtnTV or getDesTV may return null to skip that part. getBannerContainer
 * is the exception, because setNativeDate uses it without a check.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.BannerRender;
import com.telmeno.core.adcore.ad.view.banner_render.ImageBannerRender;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLog;
import unnamed.BaseNativeAd;
import unnamed.ImageLoaderSetup;
import unnamed.ViewVisibilityUtil;

public abstract class BaseNativeAdRender implements INativeAdRender{
    /**
     * Set by initBannerRender during construction; it stays null when there is no banner image
     * view, and setNativeDate then skips the banner.
     */
    protected BannerRender mBannerRender;
    /**
     * Flags stored for subclasses and callers; none of them is read in this class.
     */
    protected boolean wrapHeight;
    boolean mEnableDownloadGuide;
    boolean needDisplayMarquee;
    /**
     * Application context derived from the passed one; getContext returns this rather than the
     * context used to inflate the layout.
     */
    private Context mContext;
    protected ViewGroup mAdContainer;

    public BaseNativeAdRender(Context context, ViewGroup p) {
        mContext = context.getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false, so p only supplies layout params and the container is
        // not added to it; callers place getAdContainer themselves.
        mAdContainer = (ViewGroup) inflater.inflate(getAdContainerLayout(), p, false);
        // Called from the constructor, so any override runs before the subclass's own fields are
        // initialised.
        initBannerRender();
    }

    /**
     * Default uses a plain ImageBannerRender on getBannerIV; with no such view the banner render
     * stays null.
     */
    protected void initBannerRender() {
        final long startTime = System.currentTimeMillis();
        ImageView ivBg = getBannerIV();
        if (ivBg != null) {
            setBannerRender(new ImageBannerRender(ivBg));
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912091L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        final long startTime = System.currentTimeMillis();
        this.wrapHeight = wrapHeight;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912091L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        final long startTime = System.currentTimeMillis();
        ViewGroup adContainer = mAdContainer;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912091L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Unchecked cast: the type the caller expects must match the inflated root view, or a
        // ClassCastException occurs where the result is used.
        return (T) adContainer;
    }

    @Override
    public Context getContext() {
        final long startTime = System.currentTimeMillis();
        Context mContext1 = mContext;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912091L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return mContext1;
    }

    @Override
    public ImageView getIconIV() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912091L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Default of null means no icon is drawn and no icon is added to the click views.
        return null;
    }

    protected void setBannerRender(BannerRender bannerRender) {
        final long startTime = System.currentTimeMillis();
        mBannerRender = bannerRender;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912091L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public BannerRender getBannerRender() {
        final long startTime = System.currentTimeMillis();
        BannerRender mBannerRender1 = mBannerRender;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912091L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return mBannerRender1;
    }

    @Override
    public void setEnableDownloadGuide(boolean enableDownloadGuide) {
        final long startTime = System.currentTimeMillis();
        mEnableDownloadGuide = enableDownloadGuide;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912092L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void setNativeDate(BaseNativeAd<?> baseNativeAd) {
        final long startTime = System.currentTimeMillis();
        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null ad is logged and ignored, and the views keep whatever they showed before.
        if (baseNativeAd == null) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912092L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }
        //设置标题文本
        TextView titleTV = getAdTitleTV();
        if (titleTV != null) {
            titleTV.setText(baseNativeAd.getTitle());
        }
        //设置广告来源图标，优先显示本地资源
        if (baseNativeAd.getLayoutId() != 0) {
            ImageView adTagIV = getAdTagIV();
            if (adTagIV != null) {
                adTagIV.setImageResource(baseNativeAd.getLayoutId());
            }
            ViewVisibilityUtil.show(adTagIV);
        } else if (!TextUtils.isEmpty(baseNativeAd.getPlacementId())) {
            ImageView adTagIV = getAdTagIV();
            if (adTagIV != null) {
                ImageLoader.getInstance().displayImage(baseNativeAd.getPlacementId(),
                        adTagIV, ImageLoaderSetup.getDisplayOptions());
            }
            ViewVisibilityUtil.show(adTagIV);
        } else {
            ViewVisibilityUtil.hide(getAdTagIV());
        }

        //设置文案btn
        TextView btnTV = getBtnTV();
        if (btnTV != null) {
            btnTV.setText(baseNativeAd.getButtonText());
        }

        //设置描述
        TextView desTV = getDesTV();
        if (desTV != null) {
            desTV.setText(baseNativeAd.getDescription());
        }
        //渲染banner
        BannerRender bannerRender = mBannerRender;
        if (bannerRender != null) {
            bannerRender.render(baseNativeAd);
        }
        //渲染icon
        ImageView iconIV = getIconIV();
        if (iconIV != null) {
            String iconurl = null;
            iconurl = baseNativeAd.getIconUrl();
            // Fallback for an empty icon URL: the first image URL is used, e.g. images [a, b] give
            // a. If the icon URL is null and there are no images, the icon becomes INVISIBLE and
            // keeps its space in the layout.
            if (TextUtils.isEmpty(iconurl)) {
                List<String> imageUrlList = baseNativeAd.getImageUrls();
                if (imageUrlList != null && imageUrlList.size() > 0) {
                    iconurl = imageUrlList.get(0);
                }
            }
            if (iconurl != null) {
                iconIV.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(iconurl, iconIV, ImageLoaderSetup.getDisplayOptions());
            } else {
                iconIV.setVisibility(View.INVISIBLE);
            }
        }
        //准备banner交互
        ViewGroup bannerContainer = getBannerContainer();
        // The banner container must not be null here. The two tags let code that only holds the
        // banner container find this render's layout id and the render itself.
        bannerContainer.setTag(R.id.tag_layout_id, getAdContainerLayout());
        bannerContainer.setTag(R.id.tag_native_render, this);
        List<View> clickViews = getClickViews();
        ViewGroup adContainer = getAdContainer();
        baseNativeAd.setRender(this);
        baseNativeAd.bindNativeView(bannerContainer, adContainer);
        // The ad receives this render and both containers before the click views are bound, so
        // binding can reach the render through the ad.
        baseNativeAd.bindViews(bannerContainer, clickViews);

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912092L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }


    /**
     * Builds the click list in this order: button, banner container, icon, title, description,
     * then getClickView, skipping nulls. For example, with no icon and no description the list has
     * four entries.
     */
    protected List<View> getClickViews() {
        final long startTime = System.currentTimeMillis();
        List<View> clickViews = new ArrayList<>();
        TextView btnTV = getBtnTV();
        checkAndSetView(clickViews, btnTV);
        ViewGroup bannerContainer = getBannerContainer();
        checkAndSetView(clickViews, bannerContainer);
        ImageView iconIV = getIconIV();
        checkAndSetView(clickViews, iconIV);
        TextView tvAdTitle = getAdTitleTV();
        checkAndSetView(clickViews, tvAdTitle);
        TextView desTV = getDesTV();
        checkAndSetView(clickViews, desTV);
        View closeV = getClickView();
        checkAndSetView(clickViews, closeV);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912092L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return clickViews;
    }

    /**
     * Adds only non-null views, so the list passed to bindViews holds no null entries.
     */
    protected void checkAndSetView(List<View> clickableViews, View clickV){
        final long startTime = System.currentTimeMillis();
        if (clickV != null) {
            clickableViews.add(clickV);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912092L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void setDisplayMarquee(boolean display) {
        final long startTime = System.currentTimeMillis();
        needDisplayMarquee = display;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912092L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

}
