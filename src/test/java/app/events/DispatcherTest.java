/*
 * Checks two uses of Dispatcher under Robolectric. Built from a plain Object, it creates SHA-256
 * DigestHolder instances and turns a byte array into an InputStream. Built with a kind and an
 * OverlayEventBridge, it passes overlay codes on to the bridge. The second test sends five events
 * in order, checks the stored token and the delivered list, then sends the reset code and checks
 * that the bridge is cleared without a new delivery.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.InputStream;

import keys.DigestHolder;
import overlay.OverlayEvent;
import overlay.OverlayEventBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {

    /** Any kind but 10 makes SHA-256 digest holders; bytes become a stream of the same bytes. */
    @Test
    public void makesSha256HoldersAndStreamsBytes() throws Exception {
        Dispatcher dispatcher = new Dispatcher(new Object());
        DigestHolder holder = (DigestHolder) dispatcher.create();
        assertEquals("SHA-256", holder.digest.getAlgorithm());
        // SHA-256 always gives 32 bytes, so this checks the digest in use and not only its
        // reported name.
        assertEquals(32, holder.digest.digest("7min".getBytes()).length);

        InputStream stream = (InputStream) dispatcher.convert(new byte[] {7, 3});
        assertEquals(7, stream.read());
        assertEquals(3, stream.read());
        // The -1 after two bytes shows the stream holds exactly the given array.
        assertEquals(-1, stream.read());
        assertEquals(InputStream.class, dispatcher.getDataClass());
    }

    /** Open/click/close codes emit their event, failures carry the code, 8157 resets, others are ignored. */
    @Test
    public void overlayCodesEmitTheirEventsOrResetTheBridge() {
        OverlayEventBridge bridge = new OverlayEventBridge();
        // The flag is set by hand so the 8157 reset can be seen to clear it.
        bridge.active = true;
        Dispatcher dispatcher = new Dispatcher(0, bridge);

        dispatcher.handleOverlayEvent(new OverlayEvent(8152, "token1"));
        dispatcher.handleOverlayEvent(new OverlayEvent(8153, ""));
        dispatcher.handleOverlayEvent(new OverlayEvent(8155, null));
        dispatcher.handleOverlayEvent(new OverlayEvent(8161, ""));
        dispatcher.handleOverlayEvent(new OverlayEvent(8154, "token2"));

        // An empty token keeps the stored one; an unknown code still stores its token.
        assertEquals("token2", bridge.token);
        // Five events give four deliveries: 8154 delivers nothing, yet its "token2" still replaces
        // "token1".
        assertEquals(4, bridge.delivered.size());
        assertEquals("onLMDOverlayOpened", bridge.delivered.get(0).first);
        assertEquals("onLMDOverlayClicked", bridge.delivered.get(1).first);
        assertEquals("onLMDOverlayClose", bridge.delivered.get(2).first);
        assertEquals("onLMDOverlayFailedToOpen", bridge.delivered.get(3).first);
        assertEquals("8161", bridge.delivered.get(3).second.get("error"));

        dispatcher.handleOverlayEvent(new OverlayEvent(8157, ""));
        assertNull(bridge.token);
        assertFalse(bridge.active);
        // Still four, so the reset delivers no event of its own.
        assertEquals(4, bridge.delivered.size());
    }
}
