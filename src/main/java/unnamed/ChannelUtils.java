/*
 * Forwards a cancel and its cause straight to the given scope; a null scope throws
 * NullPointerException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ChannelUtils {
    public static void cancel(CancellableScope scope, CancellationException cause) {
        scope.cancel(cause);
    }
}
