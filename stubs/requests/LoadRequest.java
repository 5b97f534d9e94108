// Stand-in for the Google Mobile Ads internal form of an ad request.
package requests;

public class LoadRequest {
}
