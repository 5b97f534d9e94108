// Stand-in for the consent SDK's retry success listener (kind 22): the retry is over.
package support;

import consent.ConsentState;
import consentapi.UpdateSuccessListener;

public class SuccessRelay implements UpdateSuccessListener {
    public final int kind;
    public final Object target;

    public SuccessRelay(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onUpdateSuccess() {
        ((ConsentState) target).setRetryInProgress(false);
    }
}
