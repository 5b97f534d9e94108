// Stand-in for the consent SDK's form builder and its "form loaded" listener, which shows the
// loaded form; a plain stand-in, no network.
package consent;

import android.app.Activity;

import consentapi.FormDismissListener;
import messaging.ConsentForm;

public final class FormTask {
    public Activity activity;
    public FormDismissListener listener;
    public ConsentComponent target;
    public ConsentForm source;

    public FormTask(Activity activity, FormDismissListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public FormTask(ConsentComponent target) {
        this.target = target;
    }

    public void onFormLoaded(LoadedForm form) {
        form.show(activity, listener);
    }
}
