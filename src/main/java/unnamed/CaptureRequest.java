/*
 * Ties a request id to the CaptureState that tracks that capture's progress.
 */
package unnamed;

public class CaptureRequest {
    public int requestId;
    public CaptureState captureState;
}
