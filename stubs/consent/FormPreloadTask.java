// Stand-in for the consent SDK's task: kind 25 replaces the privacy options form just shown with a
// fresh one.
package consent;

public class FormPreloadTask implements Runnable {
    public final int kind;
    public final Object target;

    public FormPreloadTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((FormManager) target).preload();
    }
}
