// Stand-in for the ads SDK's overlay event: a code and a token.
package com.google.android.gms.internal.ads;

public class nw0 {
    public final int a;
    public final String b;

    public nw0(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
