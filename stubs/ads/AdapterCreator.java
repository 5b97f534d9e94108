// Stand-in for the Google Mobile Ads mediation adapter creator (the stand-in has no adapters).
package ads;

public class AdapterCreator {
}
