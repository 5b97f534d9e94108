// Stand-in for Firebase Analytics' measurement service interface.
package measurement;

import android.os.RemoteException;

public interface MeasurementService {
    void registerOnMeasurementEventListener(EventListenerWrapper listener) throws RemoteException;
}
