// Stand-in for the consent SDK's debug settings.
package consent;

public class ConsentDebugSettings {
    /** This device is a test device. */
    public boolean testDevice;
}
