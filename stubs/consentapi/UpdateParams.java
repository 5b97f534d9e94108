// Stand-in for the consent SDK's request parameters and their builder (was p6.e_2; also
// consent.ConsentRequest).
package consentapi;

import consent.ConsentRequest;

public class UpdateParams extends ConsentRequest {
    public UpdateParams() {
    }

    public UpdateParams(UpdateParams builder) {
        a = builder.a;
        debugSettings = builder.debugSettings;
    }
}
