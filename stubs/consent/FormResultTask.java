// Stand-in for the consent SDK's privacy-options answers that show no form: tells the listener why.
package consent;

import consentapi.FormDismissListener;
import consentapi.FormIssue;

public final class FormResultTask implements Runnable {
    public final FormDismissListener listener;
    public final int kind;

    public FormResultTask(FormDismissListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                listener.onFormDismissed(new FormIssue(1, "No consent information is available."));
                break;
            case 1:
                listener.onFormDismissed(new FormIssue(2, "The privacy options form is still loading; try again later."));
                break;
            case 2:
                listener.onFormDismissed(new FormIssue(3, "The privacy options form is not required."));
                break;
            default:
                listener.onFormDismissed(new FormIssue(3, "The privacy options form is not ready yet."));
        }
    }
}
