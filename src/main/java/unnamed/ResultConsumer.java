/*
 * Single-method consumer of a ResponseBox, implementable by a lambda.
 */
package unnamed;

public interface ResultConsumer {
    void accept(ResponseBox box);
}
