/*
 * Subclass of BaseDispatchState with no members of its own, so it carries the same registry and
 * active libraries.
 */
package unnamed;

public class DispatchState extends BaseDispatchState {
}
