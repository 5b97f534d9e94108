// Stand-in for a library's sync state: a pending flag guarded by its lock.
package provision;

public class SyncState {
    public final Object lock = new Object();
    public boolean pending;
}
