// Stand-in for the ads SDK's future callback (onFailure on failure, onSuccess on success).
package adsruntime;

public interface ResultCallback {
    void onFailure(Throwable error);

    void onSuccess(Object value);
}
