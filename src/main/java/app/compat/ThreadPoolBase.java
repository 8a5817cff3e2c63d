/*
 * Abstract base whose constructor initializes CommonBase with the argument 0.
 */
package app.compat;

import app.common.CommonBase;

public abstract class ThreadPoolBase extends CommonBase {
    protected ThreadPoolBase() {
        super(0);
    }
}
