// Stand-in for the HTTP client's response handler that a timed-out request reports to.
package handlers;

public interface ResponseHandler {
    /** Told once how the request ended: the error, or else the response. */
    void onCompleted(Exception e, Object response);
}
