package app.wrapper;

import app.controller.Controller;
import com.koushikdutta.async.callback.CompletedCallback;

/**
 * Base of the Delegates that pass data on: keeps the data and end callbacks and reports the end
 * once.
 */
public abstract class AbstractController implements Delegate {

    public Controller callback;

    public CompletedCallback endCallback;

    public boolean ended;

    @Override
    public void setCallback(Controller callback) {
        this.callback = callback;
    }

    @Override
    public void setEndCallback(CompletedCallback callback) {
        this.endCallback = callback;
    }

    public void report(Exception e) {
        // Only the first report counts; later calls are dropped, whatever exception they carry.
        if (ended) return;
        // Set even with no end callback, so one set afterwards never hears the end.
        ended = true;
        if (endCallback != null) endCallback.onCompleted(e);
    }
}
