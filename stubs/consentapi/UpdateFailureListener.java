// Stand-in for the consent SDK's update failure listener (also consent.ConsentFailureListener).
package consentapi;

import consent.ConsentFailureListener;

public interface UpdateFailureListener extends ConsentFailureListener {
}
