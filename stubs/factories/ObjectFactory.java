// Stand-in for Glide's pool object factory.
package factories;

public interface ObjectFactory {
    Object create();
}
