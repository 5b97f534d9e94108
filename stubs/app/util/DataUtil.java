// Stand-in for the library's data utilities.
package app.util;

import app.wrapper.AbstractController;
import app.wrapper.Request;

public final class DataUtil {
    /** Hands the request to the source's own callback, if it has one. */
    public static void emitAll(AbstractController source, Request request) {
        if (source.callback != null && request != null) {
            source.callback.onDataAvailable(source, request);
        }
    }
}
