// Stand-in for the consent SDK's debug settings.
package com.google.android.gms.internal.ads;

public class d1_2 {
    /** This device is a test device. */
    public boolean t;
}
