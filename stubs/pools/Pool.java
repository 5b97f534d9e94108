// Stand-in for androidx.core's object pool as Glide's decode jobs take it.
package pools;

public interface Pool {
}
