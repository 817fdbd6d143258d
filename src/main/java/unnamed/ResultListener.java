/*
 * Single-method listener that is handed a PendingRequest, implementable by a lambda or a method
 * reference.
 */
package unnamed;

public interface ResultListener {
    void onResult(PendingRequest request);
}
