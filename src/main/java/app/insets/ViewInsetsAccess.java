package app.insets;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Holds only static members.
 */
final class ViewInsetsAccess {
    /** The insets the view's window root last received, or null before it is attached. */
    static InsetsState getRootInsets(View view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets == null ? null : new InsetsState(insets);
    }
}
