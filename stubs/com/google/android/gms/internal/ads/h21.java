// Stand-in for the ads SDK's future callback (I failure, g success).
package com.google.android.gms.internal.ads;

public interface h21 {
    void I(Throwable error);

    void g(Object value);
}
