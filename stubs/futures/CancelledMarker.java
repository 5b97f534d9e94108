// Stand-in for the futures library's marker value of a cancelled result.
package futures;

public final class CancelledMarker {
}
