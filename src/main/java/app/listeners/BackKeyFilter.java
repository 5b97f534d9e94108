/*
 * Dialog key listener that consumes the back key by returning true for it, so back cannot close
 * the dialog; other keys are not consumed.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyFilter implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(
            final DialogInterface dialogInterface,
            final int keyCode,
            final KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
