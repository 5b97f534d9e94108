/*
 * Runs on each frame of an insets animator. It stores the raw fraction in the holder's animation,
 * reads back the eased fraction, blends start and end insets for the animating types, and
 * dispatches the result to the view's callbacks.
 */
package app.insets;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import java.util.Collections;

/**
 * Moves the animation to the animator's fraction and sends the callbacks under the view insets
 * part way from the old to the new value for each changing type.
 */
public final class InsetsAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final InsetsAnimationHolder holder;
    private final InsetsState end;
    private final InsetsState start;
    private final int types;
    private final View view;

    InsetsAnimatorUpdater(InsetsAnimationHolder holder, InsetsState end, InsetsState start, int types, View view) {
        this.holder = holder;
        this.end = end;
        this.start = start;
        this.types = types;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // This must come first, because the interpolated fraction on the next line is derived from
        // the value set here.
        holder.impl.setFraction(animator.getAnimatedFraction());
        float f = holder.impl.getInterpolatedFraction();
        // The builder is seeded with the end insets, so types outside the mask already hold their
        // final values.
        WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(end.compat);
        // Visits each single-bit type from 1 to 256, nine in all; once mask reaches 512 the loop
        // ends.
        for (int mask = 1; mask <= 256; mask <<= 1) {
            if ((types & mask) != 0) {
                Insets from = start.getInsets(mask);
                Insets to = end.getInsets(mask);
                // Each side moves linearly from its start value to its end value; for example, top
                // going from 0 to 300 at f 0.25 gives 75.
                builder.setInsets(mask, Insets.of(Math.round(from.left + (to.left - from.left) * f),
                        Math.round(from.top + (to.top - from.top) * f), Math.round(from.right + (to.right - from.right) * f),
                        Math.round(from.bottom + (to.bottom - from.bottom) * f)));
            }
        }
        ViewInsetsHelper.dispatchProgress(view, new InsetsState(builder.build()), Collections.singletonList(holder));
    }
}
