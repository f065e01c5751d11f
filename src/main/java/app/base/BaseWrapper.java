/*
 * Abstract BaseComponent that implements BaseInterface; its public constructor accepts an
 * OwnerConfig but keeps nothing from it.
 */
package app.base;

import app.core.BaseComponent;
import app.core.BaseInterface;

import app.config.OwnerConfig;

public abstract class BaseWrapper extends BaseComponent implements BaseInterface {

    private BaseWrapper() {
    }

    public BaseWrapper(OwnerConfig config) {
        this();
    }
}
