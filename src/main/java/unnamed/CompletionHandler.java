/*
 * Receives one of a value, a failure or a cancellation, as ResultCallback picks it from a finished
 * FutureResult.
 */
package unnamed;

public interface CompletionHandler {
    void complete(Object value);

    void fail(Exception e);

    void cancel();
}
