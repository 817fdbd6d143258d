/*
 * Frame whose close only sets the closed flag; a second call leaves it true and nothing else is
 * released.
 */
package unnamed;

public class ImageProxyFrame {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
