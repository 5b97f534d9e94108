package app.insets;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets as androidx.core's WindowInsetsCompat holds them.
 */
public final class InsetsState {
    public final WindowInsetsCompat compat;

    /**
     * Package-private; code outside app.insets gets instances from wrap.
     */
    InsetsState(WindowInsetsCompat compat) {
        this.compat = compat;
    }

    /** The view may be null; it only lets the root insets be read on old platforms. */
    public static InsetsState wrap(View view, WindowInsets insets) {
        return new InsetsState(WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }

    /**
     * May return null, as WindowInsetsCompat.toWindowInsets is nullable.
     */
    public WindowInsets toWindowInsets() {
        return compat.toWindowInsets();
    }

    /** The union of the insets of every type in typeMask. */
    public Insets getInsets(int typeMask) {
        return compat.getInsets(typeMask);
    }
}
