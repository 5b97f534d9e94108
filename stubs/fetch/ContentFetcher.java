// Stand-in for the image library's fetch state: the context to open content with and the instance.
package fetch;

import android.content.Context;

public class ContentFetcher {
    public final Context context;
    public final LoadContext client;

    public ContentFetcher(Context context, LoadContext client) {
        this.context = context;
        this.client = client;
    }
}
