// Stand-in for the library's base object that its wrappers extend.
package app.core;

public abstract class BaseObject {
    /** The value the subclass passed (wrappers pass 0). */
    public final int kind;

    protected BaseObject(int kind) {
        this.kind = kind;
    }
}
