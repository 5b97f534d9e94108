// Stand-in for the image libraries' resource loader: opens android.resource:// URIs.
package loaders;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import java.io.InputStream;
import java.util.List;

public class ResourceLoader implements ModelLoader {
    /** As Glide builds it: resource ids become android.resource URIs for the Uri loader. */
    public Resources resources;
    public ModelLoader uriLoader;

    public ResourceLoader() {
    }

    public ResourceLoader(Resources resources, ModelLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    /** Opens the raw resource that the URI names. */
    public InputStream openStream(Context context, String uri) throws Exception {
        RawResource resource = resolveRawResource(context, uri);
        return ((Resources) resource.resources).openRawResource(resource.id);
    }

    /**
     * Resolves android.resource://package/id or android.resource://package/type/name to the
     * package's Resources and the resource id.
     */
    public static RawResource resolveRawResource(Context context, String uri) throws Exception {
        Uri parsed = Uri.parse(uri);
        if (!"android.resource".equals(parsed.getScheme())) {
            throw new Exception("Not a resource URI: " + uri);
        }
        String pkg = parsed.getAuthority();
        Resources resources = context.getPackageManager().getResourcesForApplication(pkg);
        List<String> path = parsed.getPathSegments();
        int id;
        if (path.size() == 1) {
            id = Integer.parseInt(path.get(0));
        } else if (path.size() == 2) {
            id = resources.getIdentifier(path.get(1), path.get(0), pkg);
        } else {
            throw new Exception("Invalid resource URI: " + uri);
        }
        if (id == 0) {
            throw new Exception("No such resource: " + uri);
        }
        return new RawResource(resources, id);
    }
}
