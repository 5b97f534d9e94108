// Stand-in for the Google Mobile Ads request configuration parcel.
package ads;

public class RequestConfigurationParcel {
    public final RequestConfiguration configuration;

    public RequestConfigurationParcel(RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
