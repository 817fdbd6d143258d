/*
 * Immutable wrapper around one ResultWrapper that is fixed at construction.
 */
package unnamed;

public class ResponseBox {
    public final ResultWrapper wrapper;

    public ResponseBox(ResultWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
