// Stand-in for the Google Mobile Ads executors (a pool and a single thread).
package adsruntime;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor pool = Executors.newCachedThreadPool();
    public static final Executor singleThread = Executors.newSingleThreadExecutor();
}
