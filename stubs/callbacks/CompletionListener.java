// Stand-in for a library's completion callback.
package callbacks;

public interface CompletionListener {
    void onComplete();
}
