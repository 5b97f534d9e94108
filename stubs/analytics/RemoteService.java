// Stand-in for the analytics library's remote measurement service interface.
package analytics;

import android.os.RemoteException;
import java.util.List;

public interface RemoteService {
    List getConditionalProperties(String origin, String name, AppInfo app) throws RemoteException;

    List getConditionalPropertiesByApp(String appId, String origin, String name) throws RemoteException;
}
