// Stand-in for a generated pair holder; kind 7 is an inset animation's bounds (lower, upper).
package com.google.android.gms.internal.measurement;

public final class m3_2 {
    public final Object first;
    public final int kind;
    public final Object second;

    public m3_2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }
}
