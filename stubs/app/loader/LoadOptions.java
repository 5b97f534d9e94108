// Stand-in for the image library's request options: the context the load belongs to.
package app.loader;

public class LoadOptions {
    public final ContextRef contextReference;

    public LoadOptions(ContextRef contextReference) {
        this.contextReference = contextReference;
    }
}
