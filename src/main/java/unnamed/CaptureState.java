/*
 * Tracks one capture: whether it was aborted or completed, which callbacks receive its results,
 * and an image-captured future.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public class CaptureState {
    public boolean aborted;
    public boolean complete;
    public CaptureCallbackHolder callbackHolder;
    public final ImageCaptured imageCaptured = new ImageCaptured();

    /**
     * Sets only the complete flag; it neither clears aborted nor completes the imageCaptured
     * future.
     */
    public void markComplete() {
        complete = true;
    }

    /** Its future is done once the image has been captured. */
    public static final class ImageCaptured {
        public final CompletableFuture<Void> future = new CompletableFuture<>();
    }
}
