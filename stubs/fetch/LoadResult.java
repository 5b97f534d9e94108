// Stand-in for the image library's loader result: the opened data and how it was served.
package fetch;

import com.koushikdutta.async.DataEmitter;
import http.HttpRequest;

public class LoadResult {
    public final DataEmitter emitter;
    public final int length;
    /** 2: served from the source itself. */
    public final int servedFrom;
    public final Object headers;
    public final HttpRequest request;

    public LoadResult(DataEmitter emitter, int length, int servedFrom, Object headers, HttpRequest request) {
        this.emitter = emitter;
        this.length = length;
        this.servedFrom = servedFrom;
        this.headers = headers;
        this.request = request;
    }
}
