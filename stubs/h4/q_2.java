// Stand-in for the Google Mobile Ads client singleton and its flag reader.
package h4;

import com.google.android.gms.internal.ads.bf;

public final class q_2 {
    public static final q_2 d = new q_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object read(bf flag) {
            return flag.m();
        }
    }
}
