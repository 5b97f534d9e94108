// Stand-in for the consent SDK's update request parameters (base of consentapi.UpdateParams).
package consent;

public class ConsentRequest {
    /** Tag for users under the age of consent. */
    public boolean tagForUnderAgeOfConsent;
    public ConsentDebugSettings debugSettings;
}
