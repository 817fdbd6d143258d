/*
 * Has no members, so a wrapper is told apart only by identity.
 */
package unnamed;

public class ResultWrapper {
}
