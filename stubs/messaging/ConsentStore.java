// Stand-in for the consent SDK's stored state (status and privacy-options requirement).
package messaging;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentStore {
    public final SharedPreferences preferences;

    public ConsentStore(Context context) {
        preferences = context.getSharedPreferences("consent_store", 0);
    }
}
