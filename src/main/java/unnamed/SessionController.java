/*
 * Holds the active request, the callback for requests and a disposable; all three start null.
 */
package unnamed;

public class SessionController {
    public PendingRequest activeRequest;
    public ResultListener requestCallback;
    public Disposable disposable;
}
