/*
 * Emulates inset animations for a view by watching the insets applied to it. It keeps the last
 * seen insets and compares each new set type by type. When any type changed, it records the
 * current screen position and posts a TaskRunnable that applies the offset and starts a 160 ms
 * decelerating ValueAnimator driven by InsetsAnimatorUpdater. Before the view is laid out, with no
 * baseline, or with nothing changed, the insets pass straight through.
 */
package app.insets;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.DecelerateInterpolator;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat.BoundsCompat;
import ui.TranslationCallback;

import java.util.Objects;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final TranslationCallback callback;
    public InsetsState lastInsets;

    public InsetsListener(View v, TranslationCallback callback) {
        this.callback = callback;

        InsetsState initialInsets = ViewInsetsAccess.getRootInsets(v);
        int sdk = Build.VERSION.SDK_INT;
        // The initial snapshot is copied through the builder matching the API level; with no root
        // insets yet it stays null and is filled in on a later call.
        lastInsets = initialInsets != null
                ? (sdk >= 30 ? new InsetsStateBuilderApi30(initialInsets)
                        : sdk >= 29 ? new InsetsStateBuilderApi29(initialInsets)
                        : new InsetsStateBuilder(initialInsets)).build()
                : null;
    }

    @Override // android.view.View$OnApplyWindowInsetsListener
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        InsetsState latest = lastInsets;
        // Before first layout there is nothing to animate from, so the insets only become the new
        // baseline.
        if (!view.isLaidOut()) {
            InsetsState applied = InsetsState.wrap(view, insets);
            lastInsets = applied;
            return ViewInsetsHelper.dispatchApplyInsets(view, insets);
        }

        InsetsState newInsets = InsetsState.wrap(view, insets);
        if (latest == null) {
            latest = ViewInsetsAccess.getRootInsets(view);
            lastInsets = latest;
        }

        if (latest == null) {
            lastInsets = newInsets;
            return ViewInsetsHelper.dispatchApplyInsets(view, insets);
        }

        TranslationCallback callback = ViewInsetsHelper.getCallback(view);
        // Insets that dispatchInsets already handed to this callback pass through without starting
        // a second animation.
        if (callback != null && Objects.equals(callback.dispatchedInsets, insets)) {
            return ViewInsetsHelper.dispatchApplyInsets(view, insets);
        }

        // Collect every inset type whose value changed
        int types = 0;
        // Checks nine type bits, 1 through 256, one at a time.
        for (int mask = 1; mask <= 256; mask <<= 1) {
            Insets oldInsets = latest.getInsets(mask);
            Insets newInsetsForType = newInsets.getInsets(mask);
            if (!newInsetsForType.equals(oldInsets)) {
                types |= mask;
            }
        }

        if (types == 0) {
            return ViewInsetsHelper.dispatchApplyInsets(view, insets);
        }

        InsetsState savedLast = lastInsets;
        long DURATION = 160L;
        InsetsAnimationHolder insetsAnimationHolder = new InsetsAnimationHolder(types, new DecelerateInterpolator(), DURATION);

        InsetsAnimationCompat compat = insetsAnimationHolder.impl;
        compat.setFraction(0.0f);

        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(compat.getDurationMillis());

        // oldBounds holds the incoming insets and newBoundsForType the previous ones; min per side
        // gives the lower bound and max the upper, e.g. bottoms 800 and 0 give lower 0 and upper
        // 800.
        Insets oldBounds = newInsets.getInsets(types);
        Insets newBoundsForType = savedLast.getInsets(types);
        int l = Math.min(oldBounds.left, newBoundsForType.left);
        int t = Math.min(oldBounds.top, newBoundsForType.top);
        int r = Math.min(oldBounds.right, newBoundsForType.right);
        int b = Math.min(oldBounds.bottom, newBoundsForType.bottom);
        Insets lower = Insets.of(l, t, r, b);

        l = Math.max(oldBounds.left, newBoundsForType.left);
        t = Math.max(oldBounds.top, newBoundsForType.top);
        r = Math.max(oldBounds.right, newBoundsForType.right);
        b = Math.max(oldBounds.bottom, newBoundsForType.bottom);
        Insets upper = Insets.of(l, t, r, b);

        BoundsCompat bounds = new BoundsCompat(lower, upper);

        // Recording startY now, before the new insets change the layout, is what lets the
        // scheduled task measure how far the view moved.
        ViewInsetsHelper.dispatchInsets(view, insets, false);
        animator.addUpdateListener(new InsetsAnimatorUpdater(insetsAnimationHolder, newInsets, savedLast, types, view));
        animator.addListener(new InsetsAnimatorListener(this, insetsAnimationHolder, view, 1));

        TaskRunnable runnable = new TaskRunnable(this, view, insetsAnimationHolder, bounds, animator, 0);
        // When ViewTasks runs this kind 0 task, it applies the translation from startY and starts
        // the animator.
        ViewTasks.schedule(view, runnable);

        // The baseline moves to the new insets only after the old ones were used for the bounds
        // and the updater.
        lastInsets = newInsets;
        return ViewInsetsHelper.dispatchApplyInsets(view, insets);
    }
}
