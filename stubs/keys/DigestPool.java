// Stand-in for Glide's pool of digest containers, filled by its factory.
package keys;

import factories.ObjectFactory;

public class DigestPool {
    public final ObjectFactory factory;

    public DigestPool(ObjectFactory factory) {
        this.factory = factory;
    }
}
