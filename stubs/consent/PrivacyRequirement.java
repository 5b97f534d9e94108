// Stand-in for the consent SDK's privacy-options requirement, as parsed from an answer.
package consent;

public enum PrivacyRequirement {
    UNKNOWN, NOT_REQUIRED, REQUIRED
}
