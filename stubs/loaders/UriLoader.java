// Stand-in for Glide's URI loader: loads URIs through the fetchers its factory builds.
package loaders;

public class UriLoader implements ModelLoader {
    public final UriFetcherFactory factory;

    public UriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
