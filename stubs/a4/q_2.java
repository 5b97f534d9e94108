// Stand-in for the Google Mobile Ads request configuration (child-directed / under-age tags).
package a4;

public class q_2 {
    /** -1: unset. */
    public int a = -1;
    public int b = -1;
}
