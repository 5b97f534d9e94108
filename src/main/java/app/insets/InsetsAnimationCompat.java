package app.insets;

import android.view.animation.Interpolator;

/**
 * An insets animation below API 30: the changing types, the interpolator, the duration and the
 * fraction the animator has reached.
 */
public class InsetsAnimationCompat {
    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;
    /**
     * Raw, uninterpolated fraction; 0 until setFraction is first called.
     */
    private float fraction;

    InsetsAnimationCompat(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    /**
     * Stored as given; the interpolator applies only when the fraction is read.
     */
    public void setFraction(float fraction) {
        this.fraction = fraction;
    }

    /** The fraction passed through the interpolator, or as set when there is none. */
    public float getInterpolatedFraction() {
        return interpolator != null ? interpolator.getInterpolation(fraction) : fraction;
    }

    public long getDurationMillis() {
        return durationMillis;
    }
}
