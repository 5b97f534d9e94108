// Stand-in for the consent SDK's update request parameters (base of consentapi.UpdateParams).
package consent;

import com.google.android.gms.internal.ads.d1_2;

public class ConsentRequest {
    /** Tag for users under the age of consent. */
    public boolean a;
    public d1_2 debugSettings;
}
