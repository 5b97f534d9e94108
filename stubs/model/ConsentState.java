// Stand-in for the consent SDK's parsed answer: status, privacy-options requirement and form.
package model;

import consent.PrivacyRequirement;
import messaging.ConsentForm;

public class ConsentState {
    public final int status;
    public final PrivacyRequirement requirement;
    public final ConsentForm form;

    public ConsentState(int status, PrivacyRequirement requirement, ConsentForm form) {
        this.status = status;
        this.requirement = requirement;
        this.form = form;
    }
}
