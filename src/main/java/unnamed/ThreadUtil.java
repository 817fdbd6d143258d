/*
 * Throws IllegalStateException unless the calling thread is the one running the main Looper.
 */
package unnamed;

import android.os.Looper;

public final class ThreadUtil {
    public static void checkMainThread() {
        Preconditions.checkState("Not in application's main thread", Looper.getMainLooper().isCurrentThread());
    }
}
