// Stand-in for the image library's future of an opened file.
package loaders;

import async.SimpleFuture;
import com.koushikdutta.async.DataEmitter;

public class FileFuture extends SimpleFuture<DataEmitter> {
}
