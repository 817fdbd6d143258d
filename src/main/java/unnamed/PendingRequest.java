/*
 * Has no members, so two requests are equal only when they are the same instance.
 */
package unnamed;

public class PendingRequest {
}
