// Stand-in for Glide's decode job disk cache provider (package-private there).
package cache;

public interface DiskCacheProvider {
}
