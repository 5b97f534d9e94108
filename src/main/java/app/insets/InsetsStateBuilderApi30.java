/*
 * Likewise adds nothing; building goes through the same WindowInsetsCompat.Builder copy.
 */
package app.insets;

public final class InsetsStateBuilderApi30 extends InsetsStateBuilderApi29 {
    InsetsStateBuilderApi30(InsetsState insets) {
        super(insets);
    }
}
