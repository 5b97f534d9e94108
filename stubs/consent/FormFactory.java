// Stand-in for the consent SDK's form factory; a plain stand-in, no network.
package consent;

import messaging.ConsentForm;

public final class FormFactory {
    public final ConsentComponent component;
    public final ConsentForm form;

    public FormFactory(ConsentComponent component, ConsentForm form) {
        this.component = component;
        this.form = form;
    }

    public LoadedForm create() {
        return new LoadedForm(component, form);
    }
}
