// Stand-in for Firebase Analytics' binder wrapper of an event listener.
package com.google.android.gms.internal.measurement;

import listeners.EventListener;

public class b1_2 {
    public final EventListener listener;

    public b1_2(EventListener listener) {
        this.listener = listener;
    }
}
