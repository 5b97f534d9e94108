// Stand-in for the Google Mobile Ads background start-up task (kind 0 pool, 1 single thread).
package ads;

import android.content.Context;

public class BackgroundInitTask implements Runnable {
    public final MobileAdsManager manager;
    public final Context context;
    public final int kind;

    public BackgroundInitTask(MobileAdsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.runInitialization(context);
    }
}
