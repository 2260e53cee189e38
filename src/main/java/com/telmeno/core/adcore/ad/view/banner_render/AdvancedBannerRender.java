/*
 * Fills a banner container either with the ad's own view or with an ImageView showing the first
 * image URL, loaded asynchronously and then passed to tryAndShow. All constructor overloads funnel
 * into one private constructor that stores eight corner radii, and no public overload combines
 * rounded corners with height adjustment. Image style and corners only affect the image path,
 * never the ad's own view.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

import unnamed.BaseNativeAd;
import unnamed.ImageLoaderSetup;

/**
 * 把广告渲染进 banner 容器：有广告自带的 View（视频等）就放入该 View，否则加载第一张图片放入一个 ImageView。
 * 图片可按圆角（统一或四角分别）裁剪；imageStyle 0 为完整显示，1 为铺满裁剪；adjustHeight 时按图片宽高比设置高度。
 */
public class AdvancedBannerRender extends BaseBannerRender {
    protected final ViewGroup mBannerContainer;
    private final boolean mAdjustHeight;
    /**
     * Two values per corner, in top-left, top-right, bottom-right, bottom-left order, the x and y
     * radius layout Path.addRoundRect expects.
     */
    private final float[] mCornerRadii;
    /**
     * 0 by default, giving FIT_CENTER; only 1 switches to CENTER_CROP, and any other value behaves
     * like 0.
     */
    private int mImageStyle;

    public AdvancedBannerRender(ViewGroup bannerContainer) {
        this(bannerContainer, false);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, boolean adjustHeight) {
        this(bannerContainer, adjustHeight, 0, 0, 0, 0);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, int radius) {
        this(bannerContainer, false, radius, radius, radius, radius);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, int topLeftRadius, int topRightRadius,
                                int bottomRightRadius, int bottomLeftRadius) {
        this(bannerContainer, false, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
    }

    private AdvancedBannerRender(ViewGroup bannerContainer, boolean adjustHeight, int topLeftRadius,
                                 int topRightRadius, int bottomRightRadius, int bottomLeftRadius) {
        mBannerContainer = bannerContainer;
        mAdjustHeight = adjustHeight;
        mCornerRadii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
    }

    public void setImageStyle(int imageStyle) {
        mImageStyle = imageStyle;
    }

    @Override
    public void render(BaseNativeAd<?> nativeAd) {
        if (nativeAd == null || mBannerContainer == null) {
            return;
        }
        View adView = nativeAd.getAdView();
        if (adView != null) {
            // The container cannot be added as its own child, so in that case it is left
            // untouched.
            if (adView == mBannerContainer) {
                return;
            }
            ViewParent parent = adView.getParent();
            // Detaching first is needed because addView throws IllegalStateException for a view
            // that still has a parent.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
            mBannerContainer.removeAllViews();
            mBannerContainer.addView(adView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return;
        }
        List<String> imageUrls = nativeAd.getImageUrls();
        // With neither an ad view nor image URLs, the container keeps whatever it showed before.
        if (imageUrls == null || imageUrls.isEmpty()) {
            return;
        }
        final ImageView imageView = new ImageView(mBannerContainer.getContext());
        imageView.setScaleType(mImageStyle == 1 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        mBannerContainer.removeAllViews();
        mBannerContainer.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                mAdjustHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.getInstance().loadImage(imageUrls.get(0), ImageLoaderSetup.getDisplayOptions(),
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // A failed or null load leaves the empty ImageView in place.
                        if (loadedImage != null) {
                            tryAndShow(loadedImage, imageView);
                        }
                    }
                });
    }

    /**
     * 把加载好的图片（按圆角裁剪后）显示到 ImageView
     */
    protected void tryAndShow(Bitmap bmp, ImageView iv) {
        // Needs a measured container width; multiplying before dividing keeps precision, so a 1080
        // px container and a 600x300 bitmap give 1080*300/600 = 540 px, whereas 300/600 alone
        // would truncate to 0.
        if (mAdjustHeight && bmp.getWidth() > 0 && mBannerContainer.getWidth() > 0) {
            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            lp.height = mBannerContainer.getWidth() * bmp.getHeight() / bmp.getWidth();
            iv.setLayoutParams(lp);
        }
        iv.setImageBitmap(hasCorner() ? clipCorners(bmp) : bmp);
    }

    /**
     * All-zero radii skip clipping and reuse the source bitmap without allocating a new one.
     */
    private boolean hasCorner() {
        for (float r : mCornerRadii) {
            if (r > 0) {
                return true;
            }
        }
        return false;
    }

    private Bitmap clipCorners(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        // Radii apply in bitmap pixels, so when the ImageView scales a 600 px bitmap to 1080 px,
        // 10 px corners appear as 18 px.
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), mCornerRadii, Path.Direction.CW);
        // The path is drawn first as an opaque mask; SRC_IN then keeps source pixels only inside
        // it, leaving the corners transparent.
        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return output;
    }
}
