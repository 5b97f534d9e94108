// Stand-in for the consent SDK's update success listener (also consent.ConsentSuccessListener).
package consentapi;

import consent.ConsentSuccessListener;

public interface UpdateSuccessListener extends ConsentSuccessListener {
}
