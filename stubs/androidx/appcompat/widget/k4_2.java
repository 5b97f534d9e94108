// Stand-in for the consent SDK's form-factory holder under a generated name: x is the factory.
package androidx.appcompat.widget;

import consent.ConsentComponent;
import consent.FormFactory;
import messaging.ConsentForm;

public class k4_2 {
    public final FormFactory x;

    public k4_2(ConsentComponent component, ConsentForm source) {
        x = new FormFactory(component, source);
    }
}
