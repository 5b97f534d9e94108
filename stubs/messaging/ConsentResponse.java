// Stand-in for the consent server's answer: its JSON body.
package messaging;

public class ConsentResponse {
    public final String body;

    public ConsentResponse(String body) {
        this.body = body;
    }
}
