// Stand-in for Glide's model loader factory.
package loaders;

public interface LoaderFactory {
    ModelLoader buildLoader(LoaderRegistry registry);
}
