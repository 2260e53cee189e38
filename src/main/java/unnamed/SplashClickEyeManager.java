/*
 * Shrinks a bound splash ad view into a small floating window and moves it into another container.
 * A caller first binds the ad, its view and the full-size container; this fixes the window size
 * and a fallback container size. showClickEye then animates the view from full size to a lower
 * corner of the decor view. When the animation ends, it moves the view into a fixed-size
 * FrameLayout placed at the same spot in the destination container. The single shared instance
 * keeps the ad and view until unbind, and the showing flag changes only through setShowing.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.csjcore.TTSplashUtil;

/**
 * 开屏点睛(点睛广告)管理器
 */
public class SplashClickEyeManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private volatile static SplashClickEyeManager instance = null;

    private static final int STATE_HIDDEN = 0;
    private static final int STATE_SHOWN = 1;

    public interface ClickEyeCallback {
        void onStart(int animDuration);
        void onEnd();
    }

    /**
     * Held strongly until unbind clears it; showClickEye does nothing while either this or
     * clickEyeView is null.
     */
    private TTSplashAd splashAd;
    private View clickEyeView;

    /**
     * Size of the container passed to bind; animateToTarget falls back to it when the animation
     * container reports zero width or height, as views do before layout.
     */
    private int containerWidth;
    private int containerHeight;

    /**
     * Target window size in pixels, set by updateSize from the ad's own dp size or from the screen
     * fallback.
     */
    private int clickEyeWidth;
    private int clickEyeHeight;
    private int[] viewLocation = new int[2];
    /**
     * Only setShowing changes this flag; the animation methods never touch it.
     */
    private boolean showing = false;


    /**
     * Gaps in pixels from the container's side and bottom to the window; the constructor sets
     * alignMode to 1, which puts the window on the right.
     */
    private int marginX;
    private int marginY;
    // 0 靠左，否则靠右
    private int alignMode;
    /**
     * Animation length in milliseconds, also passed to ClickEyeCallback.onStart.
     */
    private int animDuration;

    /**
     * No ad is bound yet when updateSize runs here, so the size comes from the screen fallback
     * until bind supplies an ad.
     */
    private SplashClickEyeManager() {
        updateSize();
        marginX = DensityConverter.dpToPx(16);
        marginY = DensityConverter.dpToPx(100);
        alignMode = 1;
        animDuration  = 300;
    }

    /**
     * The unsynchronized first check skips the lock once the instance exists; the second check
     * inside the lock stops two threads that both saw null from building two instances.
     */
    public static SplashClickEyeManager getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (SplashClickEyeManager.class) {
                    if (instance == null) {
                        instance = new SplashClickEyeManager();
                    }
                }
            }
            return instance;
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1666765912387L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses the ad's dp size converted to pixels when the ad offers one; otherwise the width is 30%
     * of the screen's shorter side and the height follows a 9:16 portrait ratio.
     */
    private void updateSize() {
        long startTime = System.currentTimeMillis();
        int shortSide = Math.min(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth());
        if (splashAd != null && splashAd.getSplashClickEyeSizeToDp() != null) {
            clickEyeWidth = DensityConverter.dpToPx(splashAd.getSplashClickEyeSizeToDp()[0]);
            clickEyeHeight = DensityConverter.dpToPx(splashAd.getSplashClickEyeSizeToDp()[1]);
        } else {
            clickEyeWidth = Math.round(shortSide * 0.3f);
            // The multiply and divide are int arithmetic, so the height is truncated before
            // Math.round: a 1080 px short side gives width 324 and height 5184 / 9 = 576, while a
            // 1000 px side gives width 300 and height 4800 / 9 = 533.
            clickEyeHeight = Math.round(clickEyeWidth * 16 / 9);
        }
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1666765912387L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Call after the views are laid out, since the container's size is read now and getWidth and
     * getHeight return 0 before layout. The ad is stored before updateSize runs so that its dp
     * size can replace the fallback.
     */
    public void bind(TTSplashAd splashAd, View clickEyeView, View container) {
        long startTime = System.currentTimeMillis();
        this.splashAd = splashAd;
        this.clickEyeView = clickEyeView;
        clickEyeView.getLocationOnScreen(viewLocation);
        containerWidth = container.getWidth();
        containerHeight = container.getHeight();
        updateSize();
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1666765912387L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops the ad and view so the singleton stops holding them; the sizes from the last bind stay
     * in place.
     */
    public void unbind() {
        long startTime = System.currentTimeMillis();
        splashAd = null;
        clickEyeView = null;
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1666765912387L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null before the first bind and after unbind.
     */
    public TTSplashAd getSplashAd() {
        long startTime = System.currentTimeMillis();
        try {
            return splashAd;
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1666765912387L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns null without animating when either container is missing or nothing is bound;
     * otherwise returns the window container from animateToTarget, which is still unattached.
     */
    public ViewGroup showClickEye(ViewGroup decorView, ViewGroup animationContainer, ClickEyeCallback callback) {
        long startTime = System.currentTimeMillis();
        try {
            if (decorView == null || animationContainer == null) {
                return null;
            }
            if (splashAd == null || clickEyeView == null) {
                return null;
            }

            // The decor view becomes the container the animation runs in, and animationContainer
            // becomes the destination that receives the small window.
            return animateToTarget(clickEyeView, decorView, animationContainer, callback);
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1666765912387L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Moves originView into animationContainer at its current size, then scales and moves it into
     * the window slot. When the animation ends, it moves the view into the returned FrameLayout
     * inside distinationContainer. The FrameLayout is returned at once and has no parent or child
     * until the animation ends.
     */
    public ViewGroup animateToTarget(final View originView, ViewGroup animationContainer, final ViewGroup distinationContainer, final ClickEyeCallback callback) {
        long startTime = System.currentTimeMillis();
        try {
            if (originView == null || distinationContainer == null) {
                return null;
            }

            int[] originLoc = new int[2];
            originView.getLocationOnScreen(originLoc);

            final Context context = distinationContainer.getContext();
            // originView must have a nonzero size, because a width or height of 0 makes the float
            // division below give an infinite scale.
            final int w = originView.getWidth();
            final int h = originView.getHeight();
            int cw = animationContainer.getWidth() == 0 ? containerWidth : animationContainer.getWidth();
            int ch = animationContainer.getHeight() == 0 ? containerHeight : animationContainer.getHeight();
            // With the pivot at the top-left, these factors shrink the view to exactly the window
            // size: a 1080 by 1920 view and a 324 by 576 window give 0.3 on both axes.
            float scaleX = (float) clickEyeWidth / (float) w;
            float scaleY = (float) clickEyeHeight / (float) h;
            float x;
            if (alignMode == 0) {
                x = marginX;
            } else {
                // Right alignment puts the window's right edge marginX in from the container's
                // right edge: with cw 1080, marginX 48 and width 324, x is 1080 - 48 - 324 = 708.
                x = cw - marginX - clickEyeWidth;
            }
            // The window's bottom edge sits marginY above the container's bottom: ch 1920, marginY
            // 300 and height 576 give y 1044.
            float y = ch - marginY - clickEyeHeight;

            // The view must leave its current parent first, because addView rejects a child that
            // already has one.
            TTSplashUtil.removeFromParent(originView);
            animationContainer.addView(originView, new FrameLayout.LayoutParams(w, h));

            final FrameLayout container = new FrameLayout(context);

            // A zero pivot keeps the top-left corner fixed while scaling, so the x and y targets
            // place that corner and the shrunk view fills exactly the window slot.
            originView.setPivotX(0);  //设置缩放基点
            originView.setPivotY(0);

            // OvershootInterpolator with tension 0 slows toward the end without going past the
            // target.
            originView.animate().scaleX(scaleX).scaleY(scaleY).x(x).y(y)
                    .setInterpolator(new OvershootInterpolator(0))
                    .setDuration(animDuration)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            long startTime = System.currentTimeMillis();
                            try {
                                if (callback != null) {
                                    // The caller learns the duration at the moment the animation
                                    // starts.
                                    callback.onStart(animDuration);
                                }
                            } finally {
                                long consumeTime = System.currentTimeMillis() - startTime;
                                if (consumeTime > 1666765912386L) {
                                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            long startTime = System.currentTimeMillis();
                            try {
                                // The animation's scale and offset are undone before the move, so
                                // the view fills its new FrameLayout at MATCH_PARENT instead of
                                // staying shrunk and shifted.
                                TTSplashUtil.removeFromParent(originView);
                                originView.setScaleX(1);
                                originView.setScaleY(1);
                                originView.setX(0);
                                originView.setY(0);

                                int[] containerLoc = new int[2];

                                distinationContainer.getLocationOnScreen(containerLoc);

                                // Converts the slot from animation-container coordinates to the
                                // destination's, offset by where originView sat on screen before
                                // the move: with x 708, the destination at screen x 0 and the view
                                // at screen x 0, tx is 708.
                                float tx = x -containerLoc[0]+originLoc[0];
                                float ty = y - containerLoc[1] + originLoc[1];
                                container.addView(originView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(clickEyeWidth, clickEyeHeight);
                                // The wrapper gets the window's exact pixel size, so the view
                                // inside it shows at window size.
                                distinationContainer.addView(container, lp);
                                container.setTranslationX(tx);
                                container.setTranslationY(ty);

                                // onEnd runs only after the window is attached and positioned.
                                if (callback != null) {
                                    callback.onEnd();
                                }
                            } finally {
                                long consumeTime = System.currentTimeMillis() - startTime;
                                if (consumeTime > 1666765912386L) {
                                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        // Cancel and repeat take no action here.
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            long startTime = System.currentTimeMillis();
                            try {
                            } finally {
                                long consumeTime = System.currentTimeMillis() - startTime;
                                if (consumeTime > 1666765912386L) {
                                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            long startTime = System.currentTimeMillis();
                            try {
                            } finally {
                                long consumeTime = System.currentTimeMillis() - startTime;
                                if (consumeTime > 1666765912386L) {
                                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    });
            return container;
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1666765912387L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reflects only the last setShowing call, and is false until the first one.
     */
    public boolean isShowing() {
        long startTime = System.currentTimeMillis();
        try {
            return showing;
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1666765912387L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setShowing(boolean showing) {
        long startTime = System.currentTimeMillis();
        this.showing = showing;
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1666765912387L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
