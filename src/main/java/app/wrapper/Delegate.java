package app.wrapper;

import app.controller.Controller;
import com.koushikdutta.async.callback.CompletedCallback;

/**
 * A source of Requests: hands each one to its callback and reports its end to the end callback.
 */
public interface Delegate {
    void setCallback(Controller callback);

    void setEndCallback(CompletedCallback callback);

    Response getResponse();

    void pause();

    void resume();

    void close();

    boolean isPaused();
}
