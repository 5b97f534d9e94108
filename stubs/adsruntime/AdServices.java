// Stand-in for the ads SDK's service holder: its crash reporter.
package adsruntime;

public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final CrashReporter crashReporter = new CrashReporter();
}
