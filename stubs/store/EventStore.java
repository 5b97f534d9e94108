// Stand-in for the events library's event store.
package store;

public interface EventStore {
}
