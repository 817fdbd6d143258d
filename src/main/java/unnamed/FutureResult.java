/*
 * Stores the outcome fields under lock, then runs every registered callback synchronously on the
 * completing thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A result completed with a value, an error or cancelled; completing it runs the callbacks added
 * before that.
 */
public class FutureResult {
    public final Object lock = new Object();
    public boolean completed;
    public final List<ResultCallback> callbacks = new ArrayList<>();
    public Object value;
    public Exception error;
    public boolean cancelled;

    /**
     * A second call overwrites the stored outcome and runs all the callbacks again.
     */
    public void complete(Object value, Exception error, boolean cancelled) {
        synchronized (lock) {
            this.value = value;
            this.error = error;
            this.cancelled = cancelled;
            completed = true;
        }
        // Runs after the synchronized block is left, on the caller's thread, in the order the
        // callbacks were added.
        for (ResultCallback callback : callbacks) {
            callback.onComplete(this);
        }
    }
}
