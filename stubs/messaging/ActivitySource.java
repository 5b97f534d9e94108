// Stand-in for the consent SDK's activity-result source that its answer parser takes; the
// stand-in updater has none (runtime.ConsentUpdater.activitySource is null).
package messaging;

public final class ActivitySource {
}
