// Stand-in for a Google Mobile Ads flag: a key and the value it serves (no remote flags).
package com.google.android.gms.internal.ads;

public class bf {
    public final String key;
    public final Object value;

    public bf(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object m() {
        return value;
    }
}
