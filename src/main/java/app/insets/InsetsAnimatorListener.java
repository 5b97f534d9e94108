package app.insets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends an insets animation (kind 1, the only kind built): the fraction becomes 1 and the callback
 * views go back to their laid-out position.
 */
public final class InsetsAnimatorListener extends AnimatorListenerAdapter {
    public final InsetsListener listener;
    public final InsetsAnimationHolder holder;
    public final View view;
    public final int kind;

    InsetsAnimatorListener(InsetsListener listener, InsetsAnimationHolder holder, View view, int kind) {
        this.listener = listener;
        this.holder = holder;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Pins the fraction to 1 so readers see the end state, whatever fraction the last update
        // left.
        holder.impl.setFraction(1.0f);
        ViewInsetsHelper.clearTranslation(view);
    }
}
