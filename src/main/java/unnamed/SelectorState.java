/*
 * Has no members; an instance is passed along and told apart only by identity.
 */
package unnamed;

public class SelectorState {
}
