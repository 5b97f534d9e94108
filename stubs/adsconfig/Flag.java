// Stand-in for a Google Mobile Ads flag: a key and the value it serves (no remote flags).
package adsconfig;

public class Flag {
    public final String key;
    public final Object value;

    public Flag(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
