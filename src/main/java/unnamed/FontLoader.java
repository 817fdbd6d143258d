/*
 * Single-method callback that receives an Android Typeface once it is ready.
 */
package unnamed;

import android.graphics.Typeface;

public interface FontLoader {
    void onTypefaceReady(Typeface typeface);
}
