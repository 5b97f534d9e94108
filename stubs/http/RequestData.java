// Stand-in for the async HTTP library's response future of one request.
package http;

import async.SimpleFuture;

public class RequestData extends SimpleFuture<Object> {
}
