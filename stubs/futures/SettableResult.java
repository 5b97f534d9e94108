// Stand-in for the futures library's settable result: set once, to a value, an error or cancelled.
package futures;

public class SettableResult {
    /** null until set; a CancelledMarker once cancelled. */
    public volatile Object value;
    public volatile Throwable exception;
    public volatile boolean done;

    public synchronized boolean set(Object v) {
        if (done) {
            return false;
        }
        value = v;
        done = true;
        return true;
    }

    public synchronized boolean setException(Throwable t) {
        if (done) {
            return false;
        }
        exception = t;
        done = true;
        return true;
    }

    public synchronized boolean cancel() {
        if (done) {
            return false;
        }
        value = new CancelledMarker();
        done = true;
        return true;
    }
}
