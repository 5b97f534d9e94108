// Stand-in for a library's value source; Dispatcher calls none of its methods.
package supply;

public interface ValueSource {
}
