// Stand-in for the remote-config library's upstream source.
package remote;

public interface Upstream {
}
