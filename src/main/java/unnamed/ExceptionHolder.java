/*
 * Holds a handler that is given exceptions; the handler stays null until assigned.
 */
package unnamed;

public class ExceptionHolder {
    public Handler handler;

    public interface Handler {
        void handleException(Exception e);
    }
}
