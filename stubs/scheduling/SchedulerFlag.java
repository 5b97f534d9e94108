// Stand-in for the transport library's scheduler flags.
package scheduling;

public enum SchedulerFlag {
    DEVICE_IDLE
}
