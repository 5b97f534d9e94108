// Stand-in for the consent SDK's update success listener (base of consentapi.UpdateSuccessListener).
package consent;

public interface ConsentSuccessListener {
    void onUpdateSuccess();
}
