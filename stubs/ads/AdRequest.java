// Stand-in for the Google Mobile Ads AdRequest; a plain stand-in, no network.
package ads;

import adrequest.AdRequestBuilder;

public class AdRequest extends AdRequestHolder {
    public final AdRequestBuilder builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
