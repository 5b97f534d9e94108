// Stand-in for the consent SDK's request parameters and their builder (extends consent.ConsentRequest).
package consentapi;

import consent.ConsentRequest;

public class UpdateParams extends ConsentRequest {
    public UpdateParams() {
    }

    public UpdateParams(UpdateParams builder) {
        tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
        debugSettings = builder.debugSettings;
    }
}
