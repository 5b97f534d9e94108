// Stand-in for the consent SDK's form-factory holder: it makes and holds the form factory.
package consent;

import messaging.ConsentForm;

public class FormFactoryHolder {
    public final FormFactory factory;

    public FormFactoryHolder(ConsentComponent component, ConsentForm source) {
        factory = new FormFactory(component, source);
    }
}
