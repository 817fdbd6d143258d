/*
 * Plain holder whose only state is the ListenerHost that owns the result listener; it stays null
 * until assigned.
 */
package unnamed;

public class AppEventListener {
    public ListenerHost host;
}
