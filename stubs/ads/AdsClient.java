// Stand-in for the Google Mobile Ads client singleton and its flag reader.
package ads;

import adsconfig.Flag;

public final class AdsClient {
    public static final AdsClient instance = new AdsClient();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object read(Flag flag) {
            return flag.get();
        }
    }
}
