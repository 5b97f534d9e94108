// Stand-in for the events library's in-memory event store.
package store;

public class MemoryEventStore implements EventStore {
}
