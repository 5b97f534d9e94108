/*
 * Picks the insets-animation implementation by platform level: a platform-backed wrapper on API 30
 * and later, otherwise ViewInsetsHelper.
 */
package app.insets;

import android.os.Build;
import android.view.WindowInsetsAnimation;
import android.view.animation.DecelerateInterpolator;

import platform.PlatformCalls;

public final class InsetsAnimationHolder {
    public InsetsAnimationCompat impl;

    public InsetsAnimationHolder(int typeMask, DecelerateInterpolator interpolator, long durationMillis) {
        impl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new PlatformInsetsAnimation(PlatformCalls.newAnimation(typeMask, interpolator, durationMillis)) : new ViewInsetsHelper(typeMask, interpolator, durationMillis);
    }

    public InsetsAnimationHolder(WindowInsetsAnimation windowInsetsAnimation) {
        // Below API 30 the holder keeps the zero-mask ViewInsetsHelper built by this call; on API
        // 30 and later that default is replaced by a wrapper around the given animation.
        this(0, null, 0L);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            impl = new PlatformInsetsAnimation(windowInsetsAnimation);
        }
    }
}
