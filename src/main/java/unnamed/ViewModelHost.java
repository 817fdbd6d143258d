/*
 * Base for hosts that invalidate themselves, holding the token for their current view; subclasses
 * supply invalidate.
 */
package unnamed;

public abstract class ViewModelHost {
    public ViewToken currentToken;

    public abstract void invalidate();
}
