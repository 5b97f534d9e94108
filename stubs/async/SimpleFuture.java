// Stand-in for the async library's settable future as the library pieces call it: AndroidAsync's
// SimpleFuture plus complete(error, value, callsite).
package async;

public class SimpleFuture<T> extends com.koushikdutta.async.future.SimpleFuture<T> {
    /** Completes once with the error, or else the value; the call site is not used. */
    public boolean complete(Exception e, T value, Object callsite) {
        return setComplete(e, value);
    }
}
