// Stand-in for Firebase Analytics' measurement service interface.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public interface MeasurementService {
    void registerOnMeasurementEventListener(b1_2 listener) throws RemoteException;
}
