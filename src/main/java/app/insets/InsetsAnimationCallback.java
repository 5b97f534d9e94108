/*
 * Bridges platform window-insets animations to one TranslationCallback that keeps its view
 * visually still while the layout jumps. onPrepare records the view's screen top before the inset
 * change, and onStart shifts the view back by the distance it moved. onProgress wraps each running
 * animation in a cached InsetsAnimationHolder and forwards the state, and onEnd clears the shift.
 * The map ties each platform animation to its holder across these calls and drops it on end.
 */
package app.insets;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import androidx.core.graphics.Insets;
import platform.PlatformCalls;
import ui.TranslationCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public final TranslationCallback callback;
    public List<InsetsAnimationHolder> publicAnimations;
    public ArrayList<InsetsAnimationHolder> animations;
    /**
     * Keyed by the platform animation object, so every callback for the same animation reuses one
     * holder.
     */
    public final HashMap<Object, InsetsAnimationHolder> animationMap = new HashMap<Object, InsetsAnimationHolder>();

    public InsetsAnimationCallback(TranslationCallback callback) {
        // Dispatch mode 0 stops these animation callbacks from also being dispatched to child
        // views.
        super(0);
        this.callback = callback;
    }

    public InsetsAnimationHolder getOrCreate(WindowInsetsAnimation androidAnim) {
        InsetsAnimationHolder holder = this.animationMap.get(androidAnim);
        if (holder == null) {
            holder = new InsetsAnimationHolder(androidAnim);
            this.animationMap.put(androidAnim, holder);
        }
        return holder;
    }

    @Override
    public void onEnd(WindowInsetsAnimation androidAnim) {
        TranslationCallback callback = this.callback;
        // Ensures a holder exists even if this animation was not seen before; the returned holder
        // is not needed here.
        getOrCreate(androidAnim);

        View view = callback.view;
        view.setTranslationY(0.0f);
        // Removing the entry on end keeps the map from growing across successive animations.
        this.animationMap.remove(androidAnim);
    }

    @Override
    public void onPrepare(WindowInsetsAnimation androidAnim) {
        TranslationCallback callback = this.callback;
        getOrCreate(androidAnim);

        View view = callback.view;
        int[] locationOnScreen = callback.location;
        view.getLocationOnScreen(locationOnScreen);
        int pos = locationOnScreen[1];
        callback.startY = pos;
    }

    @Override
    public WindowInsets onProgress(WindowInsets windowInsets, List<WindowInsetsAnimation> list) {
        // The list is created on the first frame and cleared on later ones, and publicAnimations
        // stays a read-only view over that same list.
        if (this.animations == null) {
            ArrayList<InsetsAnimationHolder> next = new ArrayList<InsetsAnimationHolder>(list.size());
            this.animations = next;
            this.publicAnimations = Collections.unmodifiableList(next);
        } else {
            this.animations.clear();
        }
        // Walking backwards stores the holders in the reverse of the platform order.
        for (int i = list.size() - 1; i >= 0; i--) {
            WindowInsetsAnimation androidAnim = list.get(i);
            InsetsAnimationHolder holder = getOrCreate(androidAnim);
            holder.impl.setFraction(androidAnim.getFraction());
            this.animations.add(holder);
        }

        InsetsState windowInsets2 = InsetsState.wrap(null, windowInsets);
        List<InsetsAnimationHolder> publicAnimations = this.publicAnimations;
        this.callback.onProgress(windowInsets2, publicAnimations);

        return windowInsets2.toWindowInsets();
    }

    @Override
    public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation androidAnim, WindowInsetsAnimation.Bounds bounds) {
        TranslationCallback callback = this.callback;
        getOrCreate(androidAnim);

        Insets lower = Insets.toCompatInsets(bounds.getLowerBound());
        Insets upper = Insets.toCompatInsets(bounds.getUpperBound());

        View view = callback.view;
        int[] locationOnScreen = callback.location;
        view.getLocationOnScreen(locationOnScreen);
        int top = locationOnScreen[1];
        // Screen top before the layout change minus the top after it; e.g. startY 1200 and a new
        // top of 900 give 300, so translating by 300 draws the view where it was before.
        int diff = callback.startY - top;

        view.setTranslationY(diff);
        callback.offsetY = diff;

        PlatformCalls.prepareBounds();
        // The returned bounds hold the same lower and upper values, passed through Insets.
        return PlatformCalls.newBounds(lower.toPlatformInsets(), upper.toPlatformInsets());
    }
}
