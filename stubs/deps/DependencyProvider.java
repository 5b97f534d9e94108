// Stand-in for the dependency-injection library's provider.
package deps;

public interface DependencyProvider {
    Object get();
}
