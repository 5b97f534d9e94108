// Stand-in for a generated callback class; kind 2 reports a controller's end.
package com.google.android.gms.internal.ads;

import app.wrapper.AbstractController;
import com.koushikdutta.async.callback.CompletedCallback;

public final class k9_2 implements CompletedCallback {
    public final int kind;
    public final Object target;

    public k9_2(int kind, Object target) {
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
