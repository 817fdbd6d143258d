/*
 * Holds the CancellableScope for one connection; the field stays null until assigned.
 */
package unnamed;

public class ConnectionHolder {
    public CancellableScope scope;
}
