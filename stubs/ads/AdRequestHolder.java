// Stand-in for the Google Mobile Ads request with its internal parameters (base of AdRequest).
package ads;

import client.ClientParams;

public class AdRequestHolder {
    /** The internal parameters; the stand-in's requests carry none (null). */
    public ClientParams params;
}
