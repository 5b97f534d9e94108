/*
 * Static helpers that walk a view tree and act on the TranslationCallback attached to views
 * through an InsetsListener tag. applyTranslation, clearTranslation and dispatchProgress stop at
 * the first view on each branch that has a callback. dispatchInsets always descends, so every
 * nested callback gets the insets. dispatchInsets must run before a layout change to record
 * startY, and applyTranslation after it to turn the moved distance into a translation; the class
 * also serves as the pre-API-30 InsetsAnimationCompat.
 */
package app.insets;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.WindowInsetsAnimationCompat.BoundsCompat;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.R;

import ui.TranslationCallback;

import java.util.List;

public final class ViewInsetsHelper extends InsetsAnimationCompat {
    /**
     * Recursion ends at a callback view, so callbacks nested inside it are not shifted.
     */
    public static void applyTranslation(View view, BoundsCompat bounds) {
        TranslationCallback callback = getCallback(view);
        if (callback != null) {
            View realView = callback.view;
            int[] locationScreen = callback.location;
            realView.getLocationOnScreen(locationScreen);
            int top = locationScreen[1];

            int cbTop = callback.startY;
            // Positive when the view moved up, so the translation pushes it back down by the same
            // amount.
            int diff = cbTop - top;
            callback.offsetY = diff;

            realView.setTranslationY((float) diff);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                applyTranslation(viewGroup.getChildAt(i), bounds);
            }
        }
    }

    protected ViewInsetsHelper() {
        super(0, null, 0L);
    }

    ViewInsetsHelper(int typeMask, DecelerateInterpolator interpolator, long durationMillis) {
        super(typeMask, interpolator, durationMillis);
    }

    public static void clearTranslation(View v) {
        TranslationCallback callback = getCallback(v);
        if (callback != null) {
            callback.view.setTranslationY(0.0f);
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int j = 0; j < vg.getChildCount(); j++) {
                View child = vg.getChildAt(j);
                clearTranslation(child);
            }
        }
    }

    public static void dispatchInsets(View view, WindowInsets windowInsets, boolean forceDispatch) {
        TranslationCallback callback = getCallback(view);

        // Only the first callback along a path records startY; deeper ones receive forceDispatch
        // true and only store the insets.
        boolean nextForce = forceDispatch;
        if (callback != null) {
            // Stored so InsetsListener can recognise these same insets when they reach it and skip
            // starting a second animation.
            callback.dispatchedInsets = windowInsets;
            if (!nextForce) {
                View realView = callback.view;
                int[] locationScreen = callback.location;
                realView.getLocationOnScreen(locationScreen);
                int pos = locationScreen[1];
                callback.startY = pos;
                nextForce = true;
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                dispatchInsets(child, windowInsets, nextForce);
            }
        }
    }

    public static void dispatchProgress(View view, InsetsState insetsState, List list) {
        TranslationCallback callback = getCallback(view);
        if (callback != null) {
            callback.onProgress(insetsState, list);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchProgress(viewGroup.getChildAt(i), insetsState, list);
            }
        }
    }

    public static WindowInsets dispatchApplyInsets(View view, WindowInsets windowInsets) {
        // A view with this tag set is left untouched, and the insets are returned as given instead
        // of going through onApplyWindowInsets.
        if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
            return windowInsets;
        }

        return view.onApplyWindowInsets(windowInsets);
    }

    public static TranslationCallback getCallback(View view) {
        // Only an InsetsListener stored under this tag yields a callback; any other tag value, or
        // none, gives null.
        Object listenerObj = view.getTag(R.id.tag_window_insets_animation_callback);
        if (listenerObj instanceof InsetsListener) {
            return ((InsetsListener) listenerObj).callback;
        }
        return null;
    }
}
