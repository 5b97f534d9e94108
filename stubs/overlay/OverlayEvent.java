// Stand-in for the ads SDK's overlay event: a code and a token.
package overlay;

public class OverlayEvent {
    public final int code;
    public final String token;

    public OverlayEvent(int code, String token) {
        this.code = code;
        this.token = token;
    }
}
