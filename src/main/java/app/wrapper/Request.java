package app.wrapper;

/**
 * A batch of data passed from a Delegate to its callback; size is its length in bytes.
 */
public class Request {

    public byte[] data;

    public int size;

    public Request(byte[] data) {
        this.data = data;
        // data must be non-null; size starts at its full length, e.g. 4096 for a 4096-byte array.
        this.size = data.length;
    }

    /** Gives the data up once it is no longer wanted. */
    public void recycle() {
        data = null;
        size = 0;
    }
}
