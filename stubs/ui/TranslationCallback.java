// Stand-in for an app view's insets-animation callback that defers the view's move: the view
// starts at its old place and eases into its new one as the animation runs.
package ui;

import android.view.View;
import android.view.WindowInsets;

import java.util.List;

import app.insets.InsetsAnimationHolder;
import app.insets.InsetsState;

public class TranslationCallback {
    public final View view;
    public final int[] location = new int[2];
    /** Screen top before the layout change. */
    public int startY;
    /** Translation that keeps the view at startY. */
    public int offsetY;
    public WindowInsets dispatchedInsets;

    public TranslationCallback(View view) {
        this.view = view;
    }

    /** Shrinks the translation with the first animation's fraction; the insets pass on unchanged. */
    public InsetsState onProgress(InsetsState insets, List<InsetsAnimationHolder> animations) {
        if (!animations.isEmpty()) {
            view.setTranslationY(offsetY * (1.0f - animations.get(0).impl.getInterpolatedFraction()));
        }
        return insets;
    }
}
