// Stand-in for the Google Mobile Ads load error; a plain value, no network.
package adcore;

public class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
