// Stand-in for the consent SDK's holder of the last answer's form.
package messaging;

import java.util.concurrent.atomic.AtomicReference;

public class FormHolder {
    public final AtomicReference<ConsentForm> current = new AtomicReference<>();
}
