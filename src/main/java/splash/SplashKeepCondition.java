package splash;

import androidx.core.splashscreen.SplashScreen;

/**
 * Keep-on-screen condition of the launch splash. The splash hands off to home at once, so it
 * never holds the splash: the first frame of the next screen replaces it.
 */
public final class SplashKeepCondition implements SplashScreen.KeepOnScreenCondition {
    /**
     * Kept as given; shouldKeepOnScreen never reads it.
     */
    public final int kind;

    public SplashKeepCondition(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean shouldKeepOnScreen() {
        return false;
    }
}
