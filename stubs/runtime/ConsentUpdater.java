// Stand-in for the consent SDK's update worker and its server: a plain stand-in, no network.
// The answer comes from the request and the setting inEea.
package runtime;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import consent.ConsentComponent;
import consent.FormManager;
import messaging.ConsentException;
import messaging.ConsentResponse;
import messaging.ConsentStore;
import messaging.ExecutorHolder;
import messaging.FormHolder;
import messaging.RequestFactory;

public final class ConsentUpdater {
    /** Setting of the stand-in: whether the user is in the EEA (consent required). */
    public static boolean inEea;

    public final Application application;
    public final ConsentStore store;
    public final FormHolder formHolder;
    public final FormManager formManager;
    public final RequestFactory requestFactory;
    /** The activity-result source of the real SDK; the stand-in has none. */
    public final Object activitySource = null;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ExecutorHolder executors = new ExecutorHolder(executor);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ConsentUpdater(ConsentComponent component) {
        application = component.application;
        store = component.store;
        formHolder = component.formHolder;
        formManager = component.formManager;
        requestFactory = new RequestFactory(store);
    }

    /** Answers a request: outside the EEA consent is not required (1); inside it is required
     *  (2) with the consent form, or obtained (3) with the privacy options form. */
    public ConsentResponse process(JSONObject request) throws ConsentException {
        try {
            JSONObject answer = new JSONObject();
            if (!inEea) {
                answer.put("consent_status", 1).put("privacy_options", "NOT_REQUIRED");
            } else if (request.getInt("consent_status") == 3) {
                answer.put("consent_status", 3).put("privacy_options", "REQUIRED").put("form", "privacy_options");
            } else {
                answer.put("consent_status", 2).put("privacy_options", "REQUIRED").put("form", "consent");
            }
            return new ConsentResponse(answer.toString());
        } catch (JSONException e) {
            throw new ConsentException("Invalid request: " + e.getMessage(), 1);
        }
    }
}
