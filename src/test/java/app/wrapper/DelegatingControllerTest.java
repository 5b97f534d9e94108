package app.wrapper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DelegatingControllerTest {

    /** A null request is passed over, open or closed, and a real one leaves the count at 0. */
    @Test
    public void takesNullRequestsOpenAndClosed() {
        DelegatingController controller = new DelegatingController();
        controller.onDataAvailable(null, null);
        // A real request with a null first argument still leaves activeCount at 0.
        controller.onDataAvailable(null, new Request(new byte[] {1, 2}));
        assertEquals(0, controller.activeCount);
        controller.closed = true;
        // Once closed, a null request must still be taken without throwing.
        controller.onDataAvailable(null, null);
    }
}
