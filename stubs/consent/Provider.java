// Stand-in for the consent SDK's provider of its shared objects; a plain stand-in, no network.
package consent;

public interface Provider<T> {
    T provide();
}
