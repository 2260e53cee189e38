/*
 * Hands a splash ad's "click eye" view over to a newly opened activity. It checks the
 * SplashClickEyeManager singleton for a view that is showing, asks the manager to move that view
 * into this activity's window, and registers a listener on the TTSplashAd the manager holds. The
 * manager is the state that all parts share: showClickEyeView reads its ad and view, and the
 * listener's finish callback unbinds it. The listener hides and detaches the moved view once the
 * SDK reports that the animation has finished.
 */
package com.telmeno.core.csjcore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.syvetor.vipgift.StringDecoder;

import java.lang.ref.SoftReference;

import unnamed.SplashClickEyeManager;

public class TTSplashUtil{
    /**
     * 是否支持闪屏点睛
     *
     * @return true: 支持
     */
    public static boolean isSupportSplashClickEye() {
        long time_start = System.currentTimeMillis();
        // The answer comes straight from the manager's isShowing, so true means a click-eye view
        // is on screen right now, not that the device or SDK has some capability.
        boolean result = SplashClickEyeManager.getInstance().isShowing();
        long time_end = System.currentTimeMillis();
        long timeSpandd = time_end - time_start;
        if (timeSpandd > 1666765912389L){
            System.out.println(timeSpandd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public static void checkAndShowSplashFinishingTouch(final Activity activity) {
        long time_start = System.currentTimeMillis();
        SplashClickEyeManager clickEye = SplashClickEyeManager.getInstance();
        // With no view showing, the method returns before it touches the ad or registers any
        // listener.
        if (!isSupportSplashClickEye()) {
            long time_end = System.currentTimeMillis();
            long timeSpandd = time_end - time_start;
            if (timeSpandd > 1666765912389L){
                System.out.println(timeSpandd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final View clickEyeAdView = showClickEyeView(activity);
        if (clickEyeAdView != null) {
            // Passing 0, 0 turns off the activity transition animation, and this happens only when
            // showClickEye returned a view.
            activity.overridePendingTransition(0, 0);
        }
        final TTSplashAd ad = clickEye.getSplashAd();
        // The listener is built even when clickEyeAdView or ad is null, but it is attached only if
        // the manager still holds an ad.
        ClickEyeListener listener = new ClickEyeListener(clickEyeAdView, ad);
        if (ad != null) {
            ad.setSplashClickEyeListener(listener); //设置开屏的监听
        }
        long time_end = System.currentTimeMillis();
        long timeSpandd = time_end - time_start;
        if (timeSpandd > 1666765912389L){
            System.out.println(timeSpandd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 点睛动画
     *
     * @param activity activity
     */
    private static View showClickEyeView(final Activity activity) {
        long time_start = System.currentTimeMillis();
        SplashClickEyeManager clickEye = SplashClickEyeManager.getInstance();
        final TTSplashAd ad = clickEye.getSplashAd();
        // The manager gets the window's decor view and the android.R.id.content view, and its
        // callback reports when the animation starts and ends. The returned ViewGroup may be null,
        // and the caller checks for that before it changes the transition.
        ViewGroup clickEyeAdView = clickEye.showClickEye((ViewGroup) activity.getWindow().getDecorView(), (ViewGroup) activity.findViewById(
                android.R.id.content), new SplashClickEyeManager.ClickEyeCallback() {
            @Override
            public void onStart(int width) {
                long time_start = System.currentTimeMillis();
                long time_end = System.currentTimeMillis();
                long timeSpandd = time_end - time_start;
                if (timeSpandd > 1666765912389L){
                    System.out.println(timeSpandd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onEnd() {
                long time_start = System.currentTimeMillis();
                // The ad here is the one the manager held when showClickEyeView ran, not one
                // looked up again when the animation ends.
                ad.splashClickEyeAnimationFinish();        //点睛动画结束后，回调告诉sdk
                long time_end = System.currentTimeMillis();
                long timeSpandd = time_end - time_start;
                if (timeSpandd > 1666765912389L){
                    System.out.println(timeSpandd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long time_end = System.currentTimeMillis();
        long timeSpandd = time_end - time_start;
        if (timeSpandd > 1666765912389L){
            System.out.println(timeSpandd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickEyeAdView;
    }





    /**
     * It keeps the view and the ad in SoftReferences, so the listener does not keep them strongly
     * reachable. If the collector clears the view first, finishing skips the removal but still
     * unbinds the manager.
     */
    private static class ClickEyeListener implements ISplashClickEyeListener {
        private SoftReference<View> viewRef;
        private SoftReference<TTSplashAd> adRef;

        public ClickEyeListener(View clickEyeAdView, TTSplashAd ad) {
            viewRef = new SoftReference<>(clickEyeAdView);
            adRef = new SoftReference<>(ad);
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
            long time_start = System.currentTimeMillis();
            long time_end = System.currentTimeMillis();
            long timeSpandd = time_end - time_start;
            if (timeSpandd > 1666765912389L){
                System.out.println(timeSpandd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
            long time_start = System.currentTimeMillis();
            // It hides the view and detaches it from its parent, then nulls both references, so a
            // second finish call only unbinds.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                removeFromParent(viewRef.get());
                viewRef = null;
                adRef = null;
            }
            // unbind runs on every finish call, whether or not a view was removed.
            SplashClickEyeManager.getInstance().unbind();
            long time_end = System.currentTimeMillis();
            long timeSpandd = time_end - time_start;
            if (timeSpandd > 1666765912389L){
                System.out.println(timeSpandd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public boolean isSupportSplashClickEye(boolean autoIsSupport) {
            long time_start = System.currentTimeMillis();
            long time_end = System.currentTimeMillis();
            long timeSpandd = time_end - time_start;
            if (timeSpandd > 1666765912389L){
                System.out.println(timeSpandd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // It returns false for every value of autoIsSupport, so the SDK's own suggestion is
            // never passed back.
            return false;
        }
    }


    /**
     * 将child从parent中remove
     *
     * @param child child
     */
    public static void removeFromParent(View child) {
        long time_start = System.currentTimeMillis();
        // A null child, or a parent that is not a ViewGroup, leaves everything as it is; otherwise
        // the child is taken out of its parent's children.
        if (child != null) {
            ViewParent parent = child.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(child);
            }
        }
        long time_end = System.currentTimeMillis();
        long timeSpandd = time_end - time_start;
        if (timeSpandd > 1666765912389L){
            System.out.println(timeSpandd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
