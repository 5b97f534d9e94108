// Stand-in for the consent SDK's task under a generated name: kind 25 replaces the privacy options
// form just shown with a fresh one.
package androidx.activity;

import consent.FormManager;

public class j_2 implements Runnable {
    public final int kind;
    public final Object target;

    public j_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((FormManager) target).preload();
    }
}
