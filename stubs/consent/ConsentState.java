// Stand-in for the consent SDK's consent information: reads the stored answer.
package consent;

import consentapi.PrivacyStatus;
import consentapi.UpdateParams;
import messaging.ConsentStore;
import messaging.FormHolder;
import runtime.ConsentUpdater;

public final class ConsentState {
    public final Object lock = new Object();
    public boolean updateCalled;
    public UpdateParams lastParams;
    public final ConsentUpdater worker;
    public final ConsentStore store;
    public final FormHolder formHolder;
    private volatile boolean retryInProgress;

    public ConsentState(ConsentUpdater worker, ConsentStore store, FormHolder formHolder) {
        this.worker = worker;
        this.store = store;
        this.formHolder = formHolder;
    }

    /** Ads may be requested once consent is not required (1) or obtained (3). */
    public boolean canRequestAds() {
        int status = store.preferences.getInt("consent_status", 0);
        return status == 1 || status == 3;
    }

    public PrivacyStatus getPrivacyStatus() {
        return PrivacyStatus.valueOf(store.preferences.getString("privacy_options_requirement_status", "UNKNOWN"));
    }

    public boolean hasUpdateBeenCalled() {
        synchronized (lock) {
            return updateCalled;
        }
    }

    public boolean isRetryInProgress() {
        return retryInProgress;
    }

    public void setRetryInProgress(boolean inProgress) {
        retryInProgress = inProgress;
    }
}
