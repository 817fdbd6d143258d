/*
 * Per-thread flag: each thread sees its own value, which is null until that thread sets it.
 */
package unnamed;

public class ThreadGuard {
    public final ThreadLocal<Boolean> running = new ThreadLocal<>();
}
