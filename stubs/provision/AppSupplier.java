// Stand-in for a library's supplier of the Application.
package provision;

import android.app.Application;

public class AppSupplier implements Supplier {
    public final Application application;

    public AppSupplier(Application application) {
        this.application = application;
    }

    @Override
    public Object supply() {
        return application;
    }
}
