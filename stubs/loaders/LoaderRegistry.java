// Stand-in for Glide's loader registry: builds the loader of the factory registered for a model
// and data class.
package loaders;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

public class LoaderRegistry {
    public final Map<Pair<Class, Class>, LoaderFactory> factories = new HashMap<>();

    public ModelLoader build(Class modelClass, Class dataClass) {
        LoaderFactory factory = factories.get(new Pair<>(modelClass, dataClass));
        if (factory == null) {
            // Glide throws NoModelLoaderAvailableException instead.
            throw new IllegalArgumentException("No loader for " + modelClass + " to " + dataClass);
        }
        return factory.buildLoader(this);
    }
}
