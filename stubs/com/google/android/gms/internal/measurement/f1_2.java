// Stand-in for Firebase Analytics' measurement client: its listeners, its service (null until
// bound) and the thread that runs its queued work.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class f1_2 {
    public final String a = "FA";
    public final List e = new ArrayList();
    public MeasurementService i;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void b(Runnable task) {
        executor.execute(task);
    }
}
