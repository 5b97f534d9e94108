// Stand-in for the Google Mobile Ads request parameters that an ad load carries.
package client;

public class ClientParams {
}
