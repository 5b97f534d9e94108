// Stand-in for the consent SDK's request builder: the request the stand-in server answers.
package messaging;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import consent.ConsentRequest;

public class RequestFactory {
    public final ConsentStore store;

    public RequestFactory(ConsentStore store) {
        this.store = store;
    }

    public JSONObject create(Activity activity, ConsentRequest request) throws ConsentException {
        try {
            return new JSONObject()
                    .put("app", activity.getPackageName())
                    .put("under_age", request.tagForUnderAgeOfConsent)
                    .put("consent_status", store.preferences.getInt("consent_status", 0));
        } catch (JSONException e) {
            throw new ConsentException("Could not build the request: " + e.getMessage(), 1);
        }
    }
}
