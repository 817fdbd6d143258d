/*
 * Context-building state: a destroy lock and flag, volatile progress fields read across threads,
 * and an exception holder.
 */
package unnamed;

public class ReactContextBuilder {
    public final Object destroyLock = new Object();
    public boolean destroying;
    public volatile boolean creatingContext;
    public volatile Thread contextThread;
    public ExceptionHolder exceptionHolder;
}
