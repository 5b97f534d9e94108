// Stand-in for the fragment library's callback; Dispatcher calls none of its methods.
package fragments;

public interface FragmentCallback {
}
