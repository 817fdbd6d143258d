/*
 * Has no members, so tokens are compared only by identity.
 */
package unnamed;

public class ViewToken {
}
