/*
 * Has no members, so libraries are told apart only by identity, in the registry list and in the
 * active set alike.
 */
package unnamed;

public class Library {
}
