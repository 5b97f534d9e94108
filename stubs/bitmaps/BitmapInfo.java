// Stand-in for the image library's loaded-bitmap record (key, mime type, bitmap, size, source).
package bitmaps;

import android.graphics.Bitmap;
import android.graphics.Point;

public class BitmapInfo {
    public final String key;
    public final String mimeType;
    public final Bitmap bitmap;
    public final Point originalSize;
    /** Where the bitmap came from (2: loaded from its source). */
    public int loadedFrom;

    public BitmapInfo(String key, String mimeType, Bitmap bitmap, Point originalSize) {
        this.key = key;
        this.mimeType = mimeType;
        this.bitmap = bitmap;
        this.originalSize = originalSize;
    }
}
