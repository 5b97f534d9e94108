// Stand-in for the Firebase/Play services precondition checks.
package common;

import android.text.TextUtils;

public final class Preconditions {
    /** Fails when value is empty. */
    public static String checkNotEmpty(String message, String value) {
        if (TextUtils.isEmpty(value)) {
            // Play services throws IllegalArgumentException here; this stub throws
            // IllegalStateException.
            throw new IllegalStateException(message);
        }
        return value;
    }

    /** Fails when the condition does not hold. */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** Fails when value is null. */
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
