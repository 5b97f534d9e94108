// Stand-in for the Google Mobile Ads request builder; a plain stand-in, no network.
package adrequest;

public class AdRequestBuilder {
    /** The value the callers pass (17); kept as given. */
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
