/*
 * Abstract base that always passes zero to the BaseObject constructor.
 */
package app.base;

import app.core.BaseObject;

public abstract class BaseWrapper extends BaseObject {

    protected BaseWrapper() {
        super(0);
    }
}
