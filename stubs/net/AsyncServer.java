// Stand-in for the async library's server as the library pieces read it: AndroidAsync's
// AsyncServer plus the reactor whose selector connecting sockets register with.
package net;

public class AsyncServer extends com.koushikdutta.async.AsyncServer {
    public final Reactor reactor = new Reactor();
}
