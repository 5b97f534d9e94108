// Stand-in for the async library's selector holder: the selector that sockets register with.
package net;

import java.io.IOException;
import java.nio.channels.Selector;

public class Reactor {
    public final Selector selector;

    public Reactor() {
        try {
            selector = Selector.open();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
