// Stand-in for the async HTTP library's request: the URI it asks for.
package http;

import android.net.Uri;

public class HttpRequest {
    public final Uri uri;

    public HttpRequest(Uri uri) {
        this.uri = uri;
    }
}
