// Stand-in for Glide's decode job factory state (package-private there): cache provider, job pool.
package res;

public class DecodeJobDeps {
    public Object diskCacheProvider;
    public Object jobPool;
}
