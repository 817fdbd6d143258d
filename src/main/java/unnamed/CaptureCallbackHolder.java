/*
 * Pairs the take-picture callback with an Executor; both fields are null until assigned.
 */
package unnamed;

import expo.modules.camera.ExpoCameraView$takePicture$1;

import java.util.concurrent.Executor;

public class CaptureCallbackHolder {
    public Executor executor;
    public ExpoCameraView$takePicture$1 callback;
}
