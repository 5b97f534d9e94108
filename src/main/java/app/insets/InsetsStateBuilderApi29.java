/*
 * Adds nothing to InsetsStateBuilder; it copies and builds insets the same way.
 */
package app.insets;

public class InsetsStateBuilderApi29 extends InsetsStateBuilder {
    InsetsStateBuilderApi29(InsetsState insets) {
        super(insets);
    }
}
