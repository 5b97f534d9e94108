// Stand-in for a resolved resource as the library pieces read it: its Resources and id.
package loaders;

public final class RawResource {
    public final Object resources;
    public final int id;

    public RawResource(Object resources, int id) {
        this.resources = resources;
        this.id = id;
    }
}
