// Stand-in for the consent SDK's update failure listener (base of consentapi.UpdateFailureListener).
package consent;

public interface ConsentFailureListener {
    void onUpdateFailure();
}
