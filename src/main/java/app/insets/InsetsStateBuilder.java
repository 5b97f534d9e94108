package app.insets;

import androidx.core.view.WindowInsetsCompat;

/**
 * Copies insets; WindowInsetsCompat.Builder itself picks the platform builder for the API level,
 * so the API 29 and 30 builders only keep their names.
 */
public class InsetsStateBuilder {
    private final WindowInsetsCompat.Builder builder;

    /**
     * Starts from the given insets; each build returns a new InsetsState.
     */
    InsetsStateBuilder(InsetsState insets) {
        builder = new WindowInsetsCompat.Builder(insets.compat);
    }

    public InsetsState build() {
        return new InsetsState(builder.build());
    }
}
