/*
 * Single-method callback that is handed a postview Bitmap once one is available.
 */
package unnamed;

import android.graphics.Bitmap;

public interface PostviewCallback {
    void onPostviewBitmapAvailable(Bitmap bitmap);
}
