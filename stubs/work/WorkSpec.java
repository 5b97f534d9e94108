// Stand-in for the work scheduler's record of one piece of work.
package work;

public class WorkSpec {
    public final String id;
    /** True once the work has succeeded, failed or been cancelled. */
    public boolean finished;

    public WorkSpec(String id) {
        this.id = id;
    }

    public boolean isFinished() {
        return finished;
    }
}
