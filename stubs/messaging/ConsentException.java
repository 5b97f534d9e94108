// Stand-in for the consent SDK's internal error (code and message).
package messaging;

import consentapi.FormIssue;

public class ConsentException extends Exception {
    public final int code;

    public ConsentException(String message, int code) {
        super(message);
        this.code = code;
    }

    public FormIssue toFormIssue() {
        return new FormIssue(code, getMessage());
    }
}
