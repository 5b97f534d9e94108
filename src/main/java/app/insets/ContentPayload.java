/*
 * Read-only view of a wrapped content payload: its clip, flags and source.
 */
package app.insets;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentPayload {
    ContentInfo getWrapped();

    ClipData getClip();

    int getFlags();

    int getSource();
}
