// Stand-in for the consent SDK's answer parser: reads the JSON answer into a model.ConsentState.
package ads;

import org.json.JSONException;
import org.json.JSONObject;

import consent.PrivacyRequirement;
import messaging.ConsentException;
import messaging.ConsentForm;
import messaging.ConsentResponse;
import model.ConsentState;

public class ResponseParser {
    public final Object launcher;
    public final ConsentResponse response;

    public ResponseParser(Object launcher, ConsentResponse response) {
        this.launcher = launcher;
        this.response = response;
    }

    public ConsentState parse() throws ConsentException {
        try {
            JSONObject answer = new JSONObject(response.body);
            String form = answer.optString("form", null);
            return new ConsentState(answer.getInt("consent_status"),
                    PrivacyRequirement.valueOf(answer.getString("privacy_options")),
                    form == null ? null : new ConsentForm(form));
        } catch (JSONException | IllegalArgumentException e) {
            throw new ConsentException("Invalid response: " + e.getMessage(), 1);
        }
    }
}
