// Stand-in for the async HTTP library's per-request state: the pending connect and its socket.
package http;

import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.future.Cancellable;

public class RequestState {
    public Cancellable cancellable;
    public AsyncSocket connection;
}
