/*
 * Single-method contract for cancelling a scope with a given CancellationException cause, so a
 * lambda can implement it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableScope {
    void cancel(CancellationException cause);
}
