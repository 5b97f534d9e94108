// Stand-in for the consent SDK's privacy-options requirement status.
package consentapi;

public enum PrivacyStatus {
    UNKNOWN, NOT_REQUIRED, REQUIRED
}
