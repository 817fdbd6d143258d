// Stand-in for the camera view's take-picture callback: keeps what it is handed for the caller to read.
package expo.modules.camera;

import android.graphics.Bitmap;

import unnamed.ImageCaptureError;
import unnamed.ImageProxyFrame;
import unnamed.PostviewCallback;

public class ExpoCameraView$takePicture$1 implements PostviewCallback {
    public Bitmap postview;
    public ImageProxyFrame frame;
    public ImageCaptureError error;

    @Override
    public void onPostviewBitmapAvailable(Bitmap bitmap) {
        postview = bitmap;
    }

    public void onCaptureSuccess(ImageProxyFrame frame) {
        this.frame = frame;
    }

    public void onError(ImageCaptureError error) {
        this.error = error;
    }
}
