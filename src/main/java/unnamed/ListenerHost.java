/*
 * Holds the ResultListener that receives pending requests; it is null until assigned.
 */
package unnamed;

public class ListenerHost {
    public ResultListener resultListener;
}
