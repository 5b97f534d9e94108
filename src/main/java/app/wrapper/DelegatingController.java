/*
 * Forwards the Controller operations to an attached Delegate and relays data the delegate delivers
 * through DataUtil.emitAll. Call attach before getResponse, pause, resume or isPaused, since those
 * use the delegate without a null check. After each delivery, a listener's task is cancelled if
 * its context reports a death reason.
 */
package app.wrapper;

import app.controller.Controller;
import app.loader.ContextListener;
import app.loader.LoadTask;
import app.util.DataUtil;
import callbacks.ControllerEndCallback;

/**
 * A Controller that forwards its calls to a wrapped Delegate and passes the
 * data it receives on to its own callbacks.
 */
public class DelegatingController extends AbstractController
implements Controller {

    public Delegate delegate;

    public Listener listener;

    public int activeCount;

    public boolean closed;

    public void attach(Delegate delegate) {
        // Clears the old delegate's callback so it can no longer deliver data here.
        if (this.delegate != null) this.delegate.setCallback(null);
        this.delegate = delegate;
        delegate.setCallback(this);
        delegate.setEndCallback(new ControllerEndCallback(2, this));
    }

    @Override
    public Response getResponse() { return delegate.getResponse(); }

    @Override
    public final void pause() {
        delegate.pause();
    }

    @Override
    public void close() {
        // Setting the flag before closing the delegate means any later data is recycled rather
        // than emitted.
        closed = true;
        if (delegate != null) delegate.close();
    }

    @Override
    public void resume() { delegate.resume(); }

    @Override
    public void onDataAvailable(Delegate delegate, Request request) {
        if (closed) {
            if (request != null) request.recycle();
        } else {
            // Counts the request's size only while it is being emitted, e.g. 0 becomes 512 during
            // emitAll and returns to 0 for a request of size 512.
            if (request != null) activeCount += request.size;
            DataUtil.emitAll(this, request);
            if (request != null) activeCount -= request.size;

            Listener listener = this.listener;
            if (listener != null) {
                LoadTask host;
                Object e;

                // The listener must be a ContextListener here; its task is the one that gets
                // cancelled.
                host = ((ContextListener) listener).task;
                // a non-null result means the owning context is no longer alive
                e = host.options.contextReference.getDeathReason();
                if (e != null) {
                    host.logger.log("context has died, cancelling");
                    host.cancel(true);

                    return;
                }
            }
        }
    }

    @Override
    public boolean isPaused() {
        return delegate.isPaused();
    }
}
