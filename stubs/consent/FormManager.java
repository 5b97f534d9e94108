// Stand-in for the consent SDK's form manager: the answer's form and a preloaded form to show.
package consent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import messaging.ConsentForm;

public final class FormManager {
    public final ConsentComponent component;
    /** The form of the last answer (the same reference as ConsentComponent.formHolder.current). */
    public final AtomicReference<ConsentForm> formSource;
    public final AtomicReference<LoadedForm> loadedForm = new AtomicReference<>();
    public final Provider<FormTask> builderProvider;
    public final Executor executor = Executors.newSingleThreadExecutor();

    public FormManager(ConsentComponent component) {
        this.component = component;
        formSource = component.formHolder.current;
        builderProvider = () -> new FormTask(component);
    }

    /** Prepares a form to show from the last answer's form, or none when it has none. */
    public void preload() {
        ConsentForm form = formSource.get();
        loadedForm.set(form == null ? null : new LoadedForm(component, form));
    }
}
