// Stand-in for Firebase Analytics' queued client task; kind 2 registers an event listener.
package measurement;

import android.os.RemoteException;
import android.util.Log;

public class ClientTask implements Runnable {
    public final MeasurementClient client;
    public final EventListenerWrapper listener;
    public final int kind;

    public ClientTask(MeasurementClient client, EventListenerWrapper listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (client.service == null) {
                Log.w(client.logTag, "No measurement service to register the listener with.");
                return;
            }
            client.service.registerOnMeasurementEventListener(listener);
        } catch (RemoteException e) {
            Log.w(client.logTag, "Failed to register event listener.", e);
        }
    }
}
