// Stand-in for the image library's future of an opened content stream.
package loaders;

import async.SimpleFuture;
import com.koushikdutta.async.DataEmitter;

public class StreamFuture extends SimpleFuture<DataEmitter> {
}
