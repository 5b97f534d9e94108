// Stand-in for Firebase Analytics' measurement event listener.
package listeners;

public interface EventListener {
}
