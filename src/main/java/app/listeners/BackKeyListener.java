/*
 * Dialog key listener that returns true only for KEYCODE_BACK, consuming the back key so the
 * dialog's default back handling does not run, and lets every other key pass through.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
   @Override
   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      boolean isBackPressed = false;
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         isBackPressed = true;
      }

      return isBackPressed;
   }

}
