package util;

/**
 * The indices first..last (inclusive) to draw from without repetition: the first `remaining`
 * entries of `indices` are still undrawn (the workout does the drawing).
 */
public final class IndexPool {
    public final int[] indices;
    public int remaining;
    /** The third constructor argument, kept as given; nothing reads it. */
    public final int flags;

    public IndexPool(int first, int last, int flags) {
        this.flags = flags;
        // When last is below first the pool is empty rather than a negative array size. For
        // example, 3..7 gives 5 entries: 3, 4, 5, 6, 7.
        remaining = Math.max(0, last - first + 1);
        indices = new int[remaining];
        for (int i = 0; i < remaining; i++) {
            indices[i] = first + i;
        }
    }
}
