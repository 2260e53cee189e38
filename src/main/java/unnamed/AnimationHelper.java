/*
 * Builds ready-made view animations. The fade, scale and slide factories return AnimationSet
 * objects that the caller must start on a view, while playSpinAndPulse, animateHeight and shake
 * start their animations themselves. makeSharedElementBundle produces an options bundle for an
 * activity scene transition. Every member is static.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 gives a stronger overshoot past the end value than the default; this one instance
     * is shared by both pulse animators and by every playSpinAndPulse call.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Throws on construction, so the class is used only through its static methods.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fades from transparent to opaque in 100 ms while growing from 80% to full size around the
     * view's centre over 150 ms; the bounce interpolator is set on the set as a whole rather than
     * on each child.
     */
    public static AnimationSet fadeScaleIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.f, 1.f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.8f, 1.0f,
                0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);

        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new BounceInterpolator());
        return animationSet;
    }

    /**
     * Grows the view from half size to full size around its centre over 3 s with a bounce.
     * Fill-after keeps it at full size once the animation ends. With fill-before off, the
     * half-size start is not applied before the animation begins. Only the scale animation is
     * added to the set.
     */
    public static AnimationSet scaleBounceIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.f, 1.f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.5f, 1.0f,
                0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);

        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(scaleAnimation);
        return animationSet;
    }

    /**
     * Reverse of fadeScaleIn: opaque to transparent in 100 ms and 100% down to 80% around the
     * centre in 150 ms, with a default-tension overshoot interpolator on the set.
     */
    public static AnimationSet fadeScaleOut(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.f, 0.f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 0.8f,
                1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);

        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new OvershootInterpolator());
        return animationSet;
    }

    /**
     * The y offset runs from one view height below the laid-out position to zero over 250 ms, so
     * the view rises into place; x stays fixed.
     */
    public static AnimationSet slideUpIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, 1.f, Animation.RELATIVE_TO_SELF, 0.f);

        translateAnimation.setDuration(250);

        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    /**
     * The y offset runs from zero to one view height over 250 ms, moving the view downward from
     * its laid-out position by its own height.
     */
    public static AnimationSet slideDownIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, 1.f);

        translateAnimation.setDuration(250);

        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    /**
     * Each of the three animators tweens a property whose name is decoded at call time: first an
     * accelerating 0 to 360 tween, then two overshooting 0.2 to 1 tweens. The listener is attached
     * only to pulseB, so it reports on the second phase; for example, onAnimationEnd fires about
     * 500 ms after the call.
     */
    public static void playSpinAndPulse(TextView target, AnimatorListenerAdapter listenerAdapter) {

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator rotation = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{},
                new byte[]{}), new float[]{0, 360});
        rotation.setDuration(250);
        rotation.setInterpolator(accelerateInterpolator);

        ObjectAnimator pulseA = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{},
                new byte[]{}), new float[]{0.2f, 1f});
        pulseA.setDuration(250);
        pulseA.setInterpolator(overshootInterpolator);

        ObjectAnimator pulseB = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{},
                new byte[]{}), new float[]{0.2f, 1f});
        pulseB.setDuration(250);
        pulseB.setInterpolator(overshootInterpolator);
        pulseB.addListener(listenerAdapter);

        // after(rotation) makes both pulses wait until the 250 ms rotation finishes; with(pulseB)
        // starts pulseB at the same moment as pulseA.
        animatorSet.play(pulseA).with(pulseB).after(rotation);
        animatorSet.start();
    }

    /**
     * When sharedView is null the pair list stays empty and a zero-length array is passed, which
     * still yields a scene-transition options bundle, just with no shared element.
     */
    public static Bundle makeSharedElementBundle(Activity activity, View sharedView, String sharedTransitionName) {

        List<Pair> pairs = new ArrayList<>();

        if (sharedView != null) {
            pairs.add(Pair.create(sharedView, sharedTransitionName));
        }

        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs
                .toArray(new Pair[pairs.size()]))
                .toBundle();
    }


    /**
     * Animates the view's layout-params height from its current height to theHeight over duration
     * ms, requesting a new layout on every frame. The view must already have layout params.
     */
    public static void animateHeight(final View theTarget, final int theHeight, long duration, Animator.AnimatorListener animatorListener) {
        // Captured once before starting, so every frame interpolates from the same start even
        // though the height changes underneath.
        final int startHeight = theTarget.getHeight();

        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The 1..100 integer becomes a fraction from 0.01 to 1.0. With startHeight 200 and
                // theHeight 400, a value of 50 gives fraction 0.5, and IntEvaluator returns 200 +
                // 0.5 * 200 = 300.
                float fraction = ((int) animation.getAnimatedValue()) / 100.0f;
                IntEvaluator intEvaluator = new IntEvaluator();
                theTarget.getLayoutParams().height = intEvaluator.evaluate(fraction, startHeight, theHeight);
                theTarget.requestLayout();
            }
        });

        // The listener is optional; null skips registration.
        if (animatorListener != null) {
            valueAnimator.addListener(animatorListener);
        }
        valueAnimator.setDuration(duration).start();
    }

    /**
     * Shifts the view 5 px left and back. Repeat count 3 in reverse mode gives four 100 ms passes
     * (out, back, out, back), so the view ends at its original spot after about 400 ms.
     */
    public static void shake (View target) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -5, 0, 0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);

        target.startAnimation(translateAnimation);
    }
}
