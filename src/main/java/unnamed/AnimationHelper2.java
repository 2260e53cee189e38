/*
 * Static helpers that build, start or configure Android view animations. The factory methods
 * fadeScaleIn, scaleIn, fadeScaleOut, slideUp and slideDown return AnimationSet objects without
 * starting them, so the caller must apply each to a view. playTextAnimation, animateHeight and
 * shake start their animations themselves. makeSceneTransitionOptions returns a Bundle of
 * activity-transition options. The only shared state is the static interpolators, which
 * playTextAnimation reuses on every call. Each method times its own body with
 * System.currentTimeMillis and prints the cost only when it exceeds a fixed threshold.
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

public class AnimationHelper2 {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Shared by every playTextAnimation call; a tension of 4.0 overshoots well past the default of
     * 2.0 before settling.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4.0f);

    /**
     * Throws on construction, so the class can only be used through its static methods.
     */
    public AnimationHelper2() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AnimationSet fadeScaleIn(Context context) {
      long na = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // Pivots of 0.5 relative to self keep the scale centred, so the view grows from 80% to
        // 100% in place.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.8f, 1.0f, 0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // The set has no duration of its own, so each child keeps its own: opacity reaches 1 at
        // 100 ms, while the scale finishes at 150 ms.
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);

        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        // The interpolator is set on the set rather than on the children, so the set's bounce
        // timing drives both of them.
        set.setInterpolator(new BounceInterpolator());
        long cost = System.currentTimeMillis() - na;
        if (cost > 1666765913189L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public static AnimationSet scaleIn(Context context) {
      long na = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // The returned set holds only this scale, which grows the view from half size to full
        // about its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(3000);
        // fillAfter keeps the full-size transform once the 3000 ms run ends; fillBefore false
        // applies no transform before the animation starts.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());

        set.addAnimation(scaleAnimation);

        long cost = System.currentTimeMillis() - na;
        if (cost > 1666765913189L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }


    public static AnimationSet fadeScaleOut(Context context) {
      long na = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        // Mirrors fadeScaleIn: shrinks from 100% to 80% about the centre while fading to
        // transparent. Opacity reaches 0 at 100 ms and the scale ends at 150 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 0.8f, 1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);


        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);

        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        // Uses the default-tension overshoot here, where fadeScaleIn uses a bounce.
        set.setInterpolator(new OvershootInterpolator());
        long cost = System.currentTimeMillis() - na;
        if (cost > 1666765913189L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public static AnimationSet slideUp(Context context) {
      long na = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        // Y moves from 1.0 of the view's own height below its laid-out position up to that
        // position, and X stays at 0. For a 300 px view, it starts 300 px lower and arrives in 250
        // ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        translateAnimation.setDuration(250);
        set.addAnimation(translateAnimation);
        long cost = System.currentTimeMillis() - na;
        if (cost > 1666765913189L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public static AnimationSet slideDown(Context context) {
      long na = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);

        // Y moves from the laid-out position down by one full view height over 250 ms. No
        // fillAfter is set, so the view returns to its position once the animation ends, unless
        // the caller keeps the transform.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f
        );
        translateAnimation.setDuration(250);
        set.addAnimation(translateAnimation);
        long cost = System.currentTimeMillis() - na;
        if (cost > 1666765913189L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public static void playTextAnimation(TextView view ,AnimatorListenerAdapter listener){
        long na = System.currentTimeMillis();
        AnimatorSet set = new AnimatorSet();
        // The property names come from StringDecoder, and each ObjectAnimator drives whichever
        // property of the view that name resolves to.
        ObjectAnimator leadAnimator = ObjectAnimator.ofFloat(view,StringDecoder.decode(new byte[]{},
                new byte[]{}),0f,360f);
        leadAnimator.setDuration(250);
        leadAnimator.setInterpolator(accelerateInterpolator);
        ObjectAnimator followAnimator = ObjectAnimator.ofFloat(view,StringDecoder.decode(new byte[]{},
                new byte[]{}),0.2f,1f);
        followAnimator.setDuration(250);
        followAnimator.setInterpolator(overshootInterpolator);
        ObjectAnimator listenedFollowAnimator = ObjectAnimator.ofFloat(view,StringDecoder.decode(new byte[]{},
                new byte[]{}),0.2f,1f);
        listenedFollowAnimator.setDuration(250);
        listenedFollowAnimator.setInterpolator(overshootInterpolator);
        listenedFollowAnimator.addListener(listener);
        // The lead animator runs first for 250 ms; then both follow animators start together for
        // another 250 ms, about 500 ms in all. The listener is attached only to
        // listenedFollowAnimator, so its callbacks track the follow phase, not the lead or the
        // whole set.
        set.play(followAnimator).with(listenedFollowAnimator).after(leadAnimator);
        set.start();
        long cost = System.currentTimeMillis() - na;
        if (cost > 1666765913189L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Bundle makeSceneTransitionOptions(Activity activity, View firstView,
                                                    String transitionName) {
      long na = System.currentTimeMillis();
        List<Pair> pairList = new ArrayList<>();
        // A null firstView leaves the list empty, so the options carry the scene transition but no
        // shared element.
        if (firstView != null) {
            pairList.add(Pair.create(firstView, transitionName));
        }
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, pairList.toArray(new Pair[pairList.size()]));
        // The Bundle is meant to be passed with the activity launch that should use the
        // transition.
        Bundle bundle = options.toBundle();
        long cost = System.currentTimeMillis() - na;
        if (cost > 1666765913189L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundle;
    }

    public static void animateHeight(final View view, final int targetHeight,
                                     long duration, Animator.AnimatorListener listener) {
        long na = System.currentTimeMillis();
        // The height is read once here, so every frame interpolates from the size the view had at
        // call time.
        int currentHeight = view.getHeight();
        // Animating the integers 1 to 100 stands in for a fraction: 1 maps to 0.01 and 100 to 1.0.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1,100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long na = System.currentTimeMillis();
                // With currentHeight 200 and targetHeight 400, a value of 50 gives 0.5, and
                // IntEvaluator returns 200 + 0.5 × 200 = 300. The first frame, value 1, gives 202
                // rather than exactly 200.
                float fraction = (int) animation.getAnimatedValue() / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                // Writes into the view's existing layout params, which must be non-null.
                // requestLayout is needed so that the new height is measured and drawn.
                view.getLayoutParams().height = evaluator.evaluate(fraction, currentHeight, targetHeight);
                view.requestLayout();
                long cost = System.currentTimeMillis() - na;
                if (cost > 1666765913189L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // A null listener is skipped, so callers may omit completion callbacks.
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.setDuration(duration).start();
        long cost = System.currentTimeMillis() - na;
        if (cost > 1666765913189L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void shake(View view){
        long na = System.currentTimeMillis();
        // These are absolute pixel offsets: X moves from 0 to -5 px and Y stays at 0.
        TranslateAnimation animation = new TranslateAnimation(0,-5,0,0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        // A repeat count of 3 with REVERSE plays four 100 ms runs (left 5 px, back, left, back),
        // so the view ends at its start position after 400 ms.
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
        long cost = System.currentTimeMillis() - na;
        if (cost > 1666765913189L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
