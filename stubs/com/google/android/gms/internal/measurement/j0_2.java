// Stand-in for the measurement library's result receiver (gets the delivered list).
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface j0_2 {
    void onResult(List result);
}
