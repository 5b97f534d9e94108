// Stand-in for the async library's pending socket connect: the channel and the callback to tell.
package net;

import async.SimpleFuture;
import com.koushikdutta.async.callback.ConnectCallback;
import java.nio.channels.SocketChannel;

public class SocketConnectFuture extends SimpleFuture<Object> {
    public ConnectCallback connectCallback;
    public SocketChannel socket;
}
