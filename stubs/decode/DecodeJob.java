// Stand-in for Glide's decode job (package-private there): built with its cache provider and pool.
package decode;

import cache.DiskCacheProvider;
import pools.Pool;

public class DecodeJob {
    public final DiskCacheProvider diskCacheProvider;
    public final Pool pool;

    public DecodeJob(DiskCacheProvider diskCacheProvider, Pool pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}
