// Stand-in for the rate-dialog library's options (inlined under this name): where Rate sends the user.
package com.google.android.gms.internal.ads;

public final class co1 {
    /** Store listing address; the app's package name is appended. */
    public String storeUri = "https://play.google.com/store/apps/details?id=";
}
