// Stand-in for the consent SDK's form-load failure listener (kind 21): reports the error as a
// dismissal to the form's listener.
package handlers;

import consentapi.FormDismissListener;
import consentapi.FormIssue;

public class FailureRelay {
    public final int kind;
    public final Object target;

    public FailureRelay(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onFailure(FormIssue error) {
        ((FormDismissListener) target).onFormDismissed(error);
    }
}
