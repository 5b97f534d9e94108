// Stand-in for the consent SDK's form error.
package consentapi;

public class FormIssue {
    public final int code;
    public final String message;

    public FormIssue(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
