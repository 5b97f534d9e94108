package app.events;

/**
 * The listener an EventHub registers on its upstream; it keeps the hub it belongs to.
 */
public final class RegistrationListener {
    public final EventHub hub;

    /**
     * Package-private, so only code in app.events creates one.
     */
    RegistrationListener(EventHub hub) {
        this.hub = hub;
    }
}
