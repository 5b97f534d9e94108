// Stand-in for the async HTTP library's client: how a request's end is reported.
package http;

import handlers.ResponseHandler;

public final class HttpClient {
    /**
     * Completes the request's future with the error, or else the response, and tells the handler;
     * a future that already ended (answered or cancelled) is left as it is and nobody is told.
     */
    public static void reportFailure(RequestData data, Exception e, Object response, HttpRequest request, ResponseHandler handler) {
        if (data.complete(e, response, null) && handler != null) {
            handler.onCompleted(e, response);
        }
    }
}
