// Stand-in for the Google Mobile Ads request configuration (child-directed / under-age tags).
package ads;

public class RequestConfiguration {
    /** -1: unset. */
    public int tagForChildDirectedTreatment = -1;
    public int tagForUnderAgeOfConsent = -1;
}
