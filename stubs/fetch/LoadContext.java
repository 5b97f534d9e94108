// Stand-in for the image library's instance: its configuration, owner context and server.
package fetch;

import com.koushikdutta.ion.IonContext;
import net.AsyncServer;

public class LoadContext {
    public final LoadConfig config = new LoadConfig();
    public final IonContext owner;
    public final AsyncServer server;

    public LoadContext(IonContext owner, AsyncServer server) {
        this.owner = owner;
        this.server = server;
    }
}
