// Stand-in for Firebase Analytics' measurement source (only a constructor argument).
package measurement;

public class MeasurementSource {
}
