// Stand-in for the consent SDK's component: one set of consent objects per
// application, wired together; a plain stand-in, no network.
package consent;

import android.app.Application;
import android.content.Context;

import messaging.ConsentStore;
import messaging.FormHolder;
import runtime.ConsentUpdater;

public final class ConsentComponent {
    private static ConsentComponent instance;

    public final Application application;
    public final ConsentStore store;
    public final FormHolder formHolder = new FormHolder();
    public final FormManager formManager;
    public final ConsentUpdater updater;
    public final ConsentState state;
    public final Provider<ConsentState> consentStateProvider;
    public final Provider<FormManager> formManagerProvider;

    private ConsentComponent(Application application) {
        this.application = application;
        store = new ConsentStore(application);
        formManager = new FormManager(this);
        updater = new ConsentUpdater(this);
        state = new ConsentState(updater, store, formHolder);
        consentStateProvider = () -> state;
        formManagerProvider = () -> formManager;
    }

    public static synchronized ConsentComponent get(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new ConsentComponent(application);
        }
        return instance;
    }
}
