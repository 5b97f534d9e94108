// Stand-in for a resolved resource as the library pieces read it: its Resources (v) and id (u).
package com.google.android.gms.internal.ads;

public final class zn0 {
    public final Object v;
    public final int u;

    public zn0(Object resources, int id) {
        this.v = resources;
        this.u = id;
    }
}
