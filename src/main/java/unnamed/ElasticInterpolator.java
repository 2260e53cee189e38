/*
 * Supplies an animation timing curve that starts at 0, overshoots and oscillates around 1, then
 * settles.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {

    /**
     * Length of one oscillation in input units.
     */
    private float period;

    public ElasticInterpolator(float period) {
        this.period = period;
    }

    // Exponentially decaying sine wave that settles at 1.
    @Override
    public float getInterpolation(float value) {

        return (float) (Math.pow(2.0D, -10.0F * value) * Math.sin((value - period / 4.0F) * 6.283185307179586 / period) + 1.0D);
    }
}
