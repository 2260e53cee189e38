/*
 * Builds an interstitial ad from the ssdk_interction_style_1 layout. The getters map countdown,
 * title, subtitle, action button, tag, close button and click area to views in mAdContainer.
 * initBannerRender installs a private BannerRender that fills the picture area. BannerRender
 * chooses between two containers by how many image URLs the ad has: the big-image container from
 * getBannerContainer(), or a LinearLayout it fills with up to MAX_SMALL_IMG_COUNT cropped
 * thumbnails loaded through Universal Image Loader. The icon and banner-image getters return null.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.telmeno.core.adcore.ad.view.banner_render.BaseBannerRender;

import java.util.List;

import unnamed.BaseNativeAd;
import unnamed.DensityConverter;
import unnamed.ImageLoaderSetup;
import unnamed.ViewVisibilityUtil;

/**
 * 插屏模板：单图时展示大图banner，多图时展示小图列表
 */
public class InteractionStyle1 extends BaseInteractionRender {

    public InteractionStyle1(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    protected void initBannerRender() {
        long now = System.currentTimeMillis();

        // Both containers are looked up once here and held by BannerRender. The little-image
        // container is cast to LinearLayout because the thumbnail code relies on
        // LinearLayout.LayoutParams.
        setBannerRender(new BannerRender(getBannerContainer(), (LinearLayout) mAdContainer.findViewById(R.id.naive_interction_little_img_container)));

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Banner renderer that keeps both candidate containers and decides on each render call which
     * one to fill.
     */
    private static class BannerRender extends BaseBannerRender {

        private ViewGroup simpleBannerContainer;
        private LinearLayout multBannerContainer;
        /**
         * Display options are read from ImageLoaderSetup once per BannerRender and reused for
         * every thumbnail.
         */
        private DisplayImageOptions mImageLoaderOpt = ImageLoaderSetup.getDisplayOptions();

        public BannerRender(ViewGroup simpleBannerContainer, LinearLayout multBannerContainer) {
            this.simpleBannerContainer = simpleBannerContainer;
            this.multBannerContainer = multBannerContainer;
        }

        @Override
        public void render(BaseNativeAd<?> nativeAd) {
            long now = System.currentTimeMillis();

            // A null ad renders nothing and leaves both containers untouched.
            if (nativeAd != null) {
                List<String> imageUrls = nativeAd.getImageUrls();

                // More than one URL selects the thumbnail row. A null list, an empty list or a
                // single URL all fall back to the big-image layout; for example, 3 URLs go to
                // renderSmallImgLayout and 1 goes to renderBigImgLayout.
                if (imageUrls != null && imageUrls.size() > 1) {
                    //多图样式
                    renderSmallImgLayout(nativeAd);
                } else {
                    renderBigImgLayout(nativeAd);
                }
            }

            long cost = System.currentTimeMillis() - now;
            if (cost > 1666765912094L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void renderBigImgLayout(BaseNativeAd<?> nativeAd) {
            long now = System.currentTimeMillis();

            // A fresh AdvancedBannerRender is built on every call and pointed at the big-image
            // container, so no renderer state is reused between ads.
            AdvancedBannerRender advancedBannerRender = new AdvancedBannerRender(simpleBannerContainer);
            // The image style is set before render so that render uses it.
            advancedBannerRender.setImageStyle(1);
            advancedBannerRender.render(nativeAd);
            // The container is made visible only after it has been filled.
            ViewVisibilityUtil.show(simpleBannerContainer);

            long cost = System.currentTimeMillis() - now;
            if (cost > 1666765912094L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void renderSmallImgLayout(BaseNativeAd<?> nativeAd) {
            long now = System.currentTimeMillis();

            // If the layout has no little-image container, the multi-image case draws nothing.
            if (multBannerContainer == null) {
                long cost = System.currentTimeMillis() - now;
                if (cost > 1666765912094L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Clearing first stops repeated render calls from stacking thumbnails left over from
            // earlier ads.
            multBannerContainer.removeAllViews();
            List<String> imageUrls = nativeAd.getImageUrls();
            // Caps the loop at MAX_SMALL_IMG_COUNT: 5 URLs give 3 slots and 2 URLs give 2. Slots
            // count positions, not images, so an empty URL among the first three still uses one
            // up; for example, ["", a, b, c] yields only a and b.
            final int maxImgCount = Math.min(imageUrls.size(), MAX_SMALL_IMG_COUNT);
            for (int i = 0; i < maxImgCount; i++) {
                final String imgUrl = imageUrls.get(i);
                if (!TextUtils.isEmpty(imgUrl)) {
                    ImageView imageView = new ImageView(multBannerContainer.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(multBannerContainer.getContext().getResources().getColor(R.color.ssdk_naive_interction_ad_img_bg));
                    // The view is added before its layout params are read because
                    // LinearLayout.addView assigns default LinearLayout.LayoutParams. Before that,
                    // getLayoutParams() returns null and the cast and edits below would fail.
                    multBannerContainer.addView(imageView);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Each thumbnail fills the row height, is 104dp wide, and has a 2.5dp left
                    // margin and a 2dp right margin, so three of them need 3 × (104 + 4.5) =
                    // 325.5dp of width.
                    layoutParams.width = DensityConverter.dpToPx(104f);
                    layoutParams.setMargins(DensityConverter.dpToPx(2.5f), 0, DensityConverter.dpToPx(2f), 0);
                    imageView.setLayoutParams(layoutParams);

                    // The image loads asynchronously into the view, and the background color set
                    // above shows until it arrives or if loading fails.
                    ImageLoader.getInstance().displayImage(imgUrl, imageView, mImageLoaderOpt);
                }
            }
            ViewVisibilityUtil.show(multBannerContainer);

            long cost = System.currentTimeMillis() - now;
            if (cost > 1666765912094L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Upper bound on thumbnails in the multi-image row, read by renderSmallImgLayout.
     */
    private static final int MAX_SMALL_IMG_COUNT = 3;

    @Override
    public TextView getCountdownTV() {
        long now = System.currentTimeMillis();

        TextView countdownTV = (TextView) mAdContainer.findViewById(R.id.native_interction_countdown_text);

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownTV;
    }

    @Override
    public ImageView getIconIV() {
        long now = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout offers no icon view, so null is returned.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long now = System.currentTimeMillis();
        ViewGroup adContainer = mAdContainer;

        // BannerRender uses this view as its single-image container, so the view with this id must
        // be a ViewGroup or the implicit cast throws.
        adContainer = adContainer.findViewById(R.id.naive_interction_bigimg_iv);

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContainer;
    }

    @Override
    public ImageView getBannerIV() {
        long now = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No banner ImageView is exposed; the picture area is filled by BannerRender instead.
        return null;
    }

    @Override
    public TextView getDesTV() {
        long now = System.currentTimeMillis();
        TextView subTitleTV = (TextView) mAdContainer.findViewById(R.id.naive_interction_subTitle_tv);

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitleTV;
    }

    @Override
    public TextView getBtnTV() {
        long now = System.currentTimeMillis();
        // Action button text view; the click view returned below is a different view.
        TextView downloadTV = (TextView) mAdContainer.findViewById(R.id.naive_interction_ad_click_btn);

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return downloadTV;
    }

    @Override
    public View getClickView() {
        long now = System.currentTimeMillis();

        // Clicks are bound to interction_title_img, not to the naive_interction_ad_click_btn that
        // getBtnTV() returns.
        View downloadTV = mAdContainer.findViewById(R.id.interction_title_img);

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return downloadTV;
    }

    @Override
    public TextView getAdTitleTV() {
        long now = System.currentTimeMillis();
        TextView titleTV = (TextView) mAdContainer.findViewById(R.id.naive_interction_title_tv);

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleTV;
    }

    @Override
    public ImageView getAdTagIV() {
        long now = System.currentTimeMillis();
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.native_interction_ad_tag);

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getAdContainerLayout() {
        long now = System.currentTimeMillis();
        int layoutID = R.layout.ssdk_interction_style_1;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutID;
    }

    @Override
    public View getCloseBtn() {
        long now = System.currentTimeMillis();
        // Looked up on each call; the result is null if the layout lacks this id.
        View view = mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
