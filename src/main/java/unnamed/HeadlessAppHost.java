/*
 * Has no members, so an instance carries only its identity.
 */
package unnamed;

public class HeadlessAppHost {
}
