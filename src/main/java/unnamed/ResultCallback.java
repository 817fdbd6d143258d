/*
 * Turns a finished FutureResult into one CompletionHandler call; cancellation outranks an error,
 * and an error outranks a value.
 */
package unnamed;

public final class ResultCallback {
    public final Object target;
    public final int type;

    public ResultCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    public void onComplete(FutureResult result) {
        // Throws ClassCastException when target is not a CompletionHandler.
        CompletionHandler handler = (CompletionHandler) target;
        // A result that is both cancelled and failed only cancels, and its error is never passed
        // on.
        if (result.cancelled) {
            handler.cancel();
        } else if (result.error != null) {
            handler.fail(result.error);
        } else {
            handler.complete(result.value);
        }
    }
}
