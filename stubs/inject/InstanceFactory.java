// Stand-in for the dependency-injection library's factory.
package inject;

public interface InstanceFactory {
    Object get();
}
