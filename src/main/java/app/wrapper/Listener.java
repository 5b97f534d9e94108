package app.wrapper;

/**
 * Watches the data a DelegatingController passes on (a ContextListener ties it to a load).
 */
public interface Listener {
}
