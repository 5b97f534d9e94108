// Stand-in for the Google Mobile Ads initialisation callback of the start-up manager.
package h4;

public class h2_2 {
    public final i2_2 manager;

    public h2_2(i2_2 manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        manager.complete();
    }
}
