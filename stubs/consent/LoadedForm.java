// Stand-in for the consent SDK's consent form: loading answers on the main thread; show()
// records the choice (consent obtained) and reports dismissed. No network, no UI.
package consent;

import android.app.Activity;

import consentapi.FormDismissListener;
import handlers.FailureRelay;
import messaging.ConsentForm;

public final class LoadedForm {
    public final ConsentComponent component;
    public final ConsentForm form;
    public boolean shown;

    public LoadedForm(ConsentComponent component, ConsentForm form) {
        this.component = component;
        this.form = form;
    }

    public void load(FormTask onLoaded, FailureRelay onFailure) {
        // Always succeeds here; the SDK's load can also report failure.
        MainThread.handler.post(() -> onLoaded.onFormLoaded(this));
    }

    public void show(Activity activity, FormDismissListener listener) {
        shown = true;
        component.store.preferences.edit().putInt("consent_status", 3).apply();
        MainThread.handler.post(() -> listener.onFormDismissed(null));
    }
}
