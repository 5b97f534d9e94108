// Stand-in for the consent SDK's form-dismissed listener (null issue: no error).
package consentapi;

public interface FormDismissListener {
    void onFormDismissed(FormIssue error);
}
