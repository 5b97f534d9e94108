/*
 * Dialog button listener that dismisses its dialog; kind is stored, but every branch of the switch
 * does the same dismiss.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    public DismissDialogListener(int kind){
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0 -> dialogInterface.dismiss();
            case 1 -> {
                dialogInterface.dismiss();
            }
            default -> {
                dialogInterface.dismiss();
            }
        }
    }

}
