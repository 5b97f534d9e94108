// Stand-in for the consent SDK's success step (kind 14): prepares the answer's form to show, then
// tells the listener on the main thread.
package tasks;

import consent.ConsentSuccessListener;
import model.ConsentState;
import runtime.ConsentUpdater;

public class DispatchRunnable implements Runnable {
    public final ConsentUpdater updater;
    public final ConsentSuccessListener listener;
    public final ConsentState info;
    public final int kind;

    public DispatchRunnable(ConsentUpdater updater, ConsentSuccessListener listener, ConsentState info, int kind, int none) {
        this.updater = updater;
        this.listener = listener;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        updater.formManager.preload();
        updater.mainHandler.post(listener::onUpdateSuccess);
    }
}
