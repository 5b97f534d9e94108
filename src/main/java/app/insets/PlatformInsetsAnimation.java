/*
 * Wraps a platform WindowInsetsAnimation, so the fraction, interpolated fraction and duration are
 * written to and read from it rather than from the base class's own copy.
 */
package app.insets;

import android.view.WindowInsetsAnimation;

/**
 * An insets animation from API 30, kept by the platform's WindowInsetsAnimation.
 */
public final class PlatformInsetsAnimation extends InsetsAnimationCompat {
    public final WindowInsetsAnimation animation;

    PlatformInsetsAnimation(WindowInsetsAnimation animation) {
        // The base fields still receive the platform values, so code that reads typeMask or
        // interpolator directly sees the same values.
        super(animation.getTypeMask(), animation.getInterpolator(), animation.getDurationMillis());
        this.animation = animation;
    }

    @Override
    public void setFraction(float fraction) {
        animation.setFraction(fraction);
    }

    @Override
    public float getInterpolatedFraction() {
        return animation.getInterpolatedFraction();
    }

    @Override
    public long getDurationMillis() {
        return animation.getDurationMillis();
    }
}
