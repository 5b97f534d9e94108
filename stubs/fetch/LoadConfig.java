// Stand-in for the image library's configuration: the loaders it tries.
package fetch;

import java.util.ArrayList;
import java.util.List;

public class LoadConfig {
    public final List loaders = new ArrayList();
}
