// Stand-in for the events library's executor type.
package dispatch;

public interface EventExecutor {
}
