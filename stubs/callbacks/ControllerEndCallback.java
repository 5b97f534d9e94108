// Stand-in for a generated callback class; kind 2 reports a controller's end.
package callbacks;

import app.wrapper.AbstractController;
import com.koushikdutta.async.callback.CompletedCallback;

public final class ControllerEndCallback implements CompletedCallback {
    public final int kind;
    public final Object target;

    public ControllerEndCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCompleted(Exception e) {
        switch (kind) {
            case 2:
                ((AbstractController) target).report(e);
                break;
            default:
                break;
        }
    }
}
