// Stand-in for the consent SDK's task that reports a failed update to its listener.
package messaging;

import android.util.Log;

import consent.ConsentFailureListener;

public class FailureNotifier implements Runnable {
    public final ConsentFailureListener listener;
    public final ConsentException error;
    public final int kind;

    public FailureNotifier(ConsentFailureListener listener, ConsentException error, int kind) {
        this.listener = listener;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.w("UserMessagingPlatform", error.getMessage());
        listener.onUpdateFailure();
    }
}
