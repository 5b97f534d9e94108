// Stand-in for the Google Mobile Ads request configuration parcel.
package h4;

public class t2_2 {
    public final a4.q_2 configuration;

    public t2_2(a4.q_2 configuration) {
        this.configuration = configuration;
    }
}
