// Stand-in for the analytics library's app metadata sent with each service call.
package analytics;

public class AppInfo {
    public final String packageName;

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }
}
