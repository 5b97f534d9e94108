// Stand-in for a generated helper: z() takes the argument of a call whose target the build removed.
package androidx.activity;

public final class h_2 {
    /** Does nothing: no implementation of the removed callback type exists to call. */
    public static void z(Object removedCallback) {
    }
}
