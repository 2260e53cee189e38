/*
 * Shows a splash ad over BaseFeedRender and closes it when a three-second countdown ends. The
 * banner image goes through an AdvancedBannerRender whose tryAndShow also writes a blurred, tinted
 * copy of the bitmap into a background ImageView. setNativeDate looks up the progress ring, close
 * button and background views and styles them. It then builds the countdown animator, lets the
 * superclass bind the ad, and calls loading, which posts loadSuccess to run later on the UI
 * thread. loadSuccess shows the blurred background only on tall containers and starts the
 * animator; the end of the animation clicks the close button. destroy detaches and cancels the
 * animator.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.RingProgressView;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import java.util.concurrent.TimeUnit;

import unnamed.BaseNativeAd;
import unnamed.ViewVisibilityUtil;

public class SplashStyle extends BaseFeedRender {
    /**
     * Ring drawn around the close button; its progress is driven from 0 to 1 by mAnimator.
     */
    private RingProgressView mProgress;
    /**
     * Close button; besides the user's tap, it is clicked by code when the countdown animation
     * ends.
     */
    private View mClose;
    /**
     * Created in setNativeDate, started in loadSuccess, set to null in destroy, so later users
     * must check for null.
     */
    private ValueAnimator mAnimator;
    /**
     * Background view that receives the blurred banner bitmap; loadSuccess later shows or hides it
     * from the container's aspect ratio.
     */
    private ImageView mBg;

    public SplashStyle(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    protected void initBannerRender() {
        long start = System.currentTimeMillis();
        // Anonymous subclass, so each bitmap the render shows is also blurred into mBg. It relies
        // on mBg having been looked up in setNativeDate.
        AdvancedBannerRender render = new AdvancedBannerRender(getBannerContainer()) {

            @Override
            protected void tryAndShow(Bitmap bmp, final ImageView iv) {
                long start = System.currentTimeMillis();
                // The normal display runs first, so the banner still appears even if blurring
                // fails below.
                super.tryAndShow(bmp, iv);
                final Bitmap bitmap = blurBitmap(iv.getContext(), bmp);

                // A null result means blurBitmap caught an exception, so the background is hidden
                // rather than left showing an older image.
                if(bitmap!=null){
                    mBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mBg.setImageBitmap(bitmap);
                }else{
                    ViewVisibilityUtil.hide(mBg);
                }

                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1666765912111L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Fixed style value for the render; VideoDrawStyle passes 2 through getDrawStyle.
        render.setImageStyle(1);
        setBannerRender(render);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(final BaseNativeAd<?> ad) {
        long start = System.currentTimeMillis();
        // These ids must exist in the layout from getAdContainerLayout. mProgress and mClose are
        // used right away, so a missing view throws here.
        mProgress = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        mClose = mAdContainer.findViewById(R.id.close_btn);
        mBg = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = mProgress.getContext();
        // A single dimension sets both the ring's stroke width and, halved, the close button's
        // margin on every side. For example, 7 px gives (int) 3.5f = 3 px margins.
        int radius = context.getResources().getDimensionPixelOffset(R.dimen.ssdk_splash_style_close_progress_width);
        mProgress.setProgressColor(ContextCompat.getColor(context, R.color.ssdk_splash_style_close_progress_color));
        mProgress.setStrokeWidth((float) radius);
        ViewGroup.LayoutParams lp = mClose.getLayoutParams();
        // Margins are applied only when the parent's layout params support them; otherwise the
        // button keeps its layout position.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            int mar = (int) (radius / 2f);
            mlp.setMargins(mar, mar, mar, mar);
            // The params are set again so the new margins trigger a layout pass.
            mClose.setLayoutParams(lp);
        }

        // The animated value is the ring's filled fraction, from empty at 0 to full at 1.
        mAnimator = ValueAnimator.ofFloat(0, 1f);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long start = System.currentTimeMillis();
                float value = (Float) animation.getAnimatedValue();
                mProgress.setProgress(value);
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1666765912112L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1666765912112L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long start = System.currentTimeMillis();
                // The countdown end reuses the close button's click handler, so closing by timeout
                // and by tap run the same code.
                mClose.performClick();
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1666765912112L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1666765912112L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1666765912112L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // With 3000 ms, the ring is half full after 1.5 s.
        mAnimator.setDuration(TimeUnit.SECONDS.toMillis(3));
        // The superclass binds the ad only after the fields above are set, since its callbacks
        // such as getCloseBtn read them.
        super.setNativeDate(ad);
        mProgress.bindAnimator(mAnimator);
        //开始loading
        loading();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getAdTitleTV() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912112L) {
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
        if (elapsed > 1666765912112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.default_btn);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDesTV() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.ad_subtitle);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconIV() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.ad_icon);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        // The same view that loading makes visible.
        View view = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getBannerIV() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No single banner ImageView is exposed; the render places images into getBannerContainer
        // instead.
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long start = System.currentTimeMillis();
        // The layout must contain every id looked up in this class.
        int ssdk_splash_style_layout_1 = R.layout.ssdk_splash_style_layout_1;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ssdk_splash_style_layout_1;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup view = (ViewGroup) mAdContainer.findViewById(R.id.fl_ad_img);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseBtn() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null until setNativeDate has run.
        return mClose;
    }

    /**
     * Blurs a copy of the bitmap with RenderScript and paints a color overlay on it;
     * returns null if blurring fails.
     */
    protected Bitmap blurBitmap(Context context, Bitmap bitmap) {
        // Works on a new ARGB_8888 bitmap of the same size, so the input bitmap is left unchanged.
        // Any exception, including a null bitmap or an unparsable tint color, returns null.
        long start = System.currentTimeMillis();
        RenderScript rsContext = null;
        Bitmap blurredBitmap;

        try {
            blurredBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

            // Initialize RenderScript and the script to be used
            rsContext = RenderScript.create(context.getApplicationContext());

            final Allocation input = Allocation.createFromBitmap(rsContext, bitmap);
            final Allocation output = Allocation.createFromBitmap(rsContext, blurredBitmap);
            // U8_4 matches the four 8-bit channels of ARGB_8888 allocations.
            ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rsContext, Element.U8_4(rsContext));
            // Blur radius in pixels; the intrinsic accepts values above 0 up to 25.
            intrinsicBlur.setRadius(5);

            intrinsicBlur.setInput(input);
            intrinsicBlur.forEach(output);

            // Copy data out of the output Allocation
            output.copyTo(blurredBitmap);

            final Canvas canvas = new Canvas(blurredBitmap);
            // Paints one color, parsed from a decoded string, over the whole blurred image.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));


        } catch (Exception e) {
            // Something went wrong
            return null;
        } finally {
            // Runs on both the success and the exception path, so the RenderScript context is
            // released in either case.
            if (rsContext != null) {
                rsContext.destroy();
            }
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1666765912112L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return blurredBitmap;
    }

    protected void loading() {
        long start = System.currentTimeMillis();
        ViewGroup bannerContainer = getBannerContainer();
        // Makes the ad's click area visible before the countdown begins.
        View layout = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        layout.setVisibility(View.VISIBLE);
        // Posting defers loadSuccess until the queued view work has run, so the measured sizes it
        // reads have been filled in.
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                loadSuccess();
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1666765912112L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void loadSuccess() {
        long start = System.currentTimeMillis();
        if(mAdContainer!=null){
            // Show the blurred background only when the container is taller than 16:9
            if(mAdContainer.getMeasuredHeight() * 1.0f/ mAdContainer.getMeasuredWidth()  > 16.0f/9){
                ViewVisibilityUtil.show(mBg);
            }else{
                ViewVisibilityUtil.hide(mBg);
            }
        }
        // destroy may run before the posted loadSuccess, leaving mAnimator null.
        if (mAnimator != null) {
            mAnimator.start();
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void destroy() {
        long start = System.currentTimeMillis();
        if (mAnimator != null) {
            // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
            // would otherwise click the close button during teardown.
            mAnimator.removeAllUpdateListeners();
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1666765912112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
