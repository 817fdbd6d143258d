/*
 * Writes the message to Android's error log under the ViewUtils tag.
 */
package unnamed;

import android.util.Log;

public final class ViewUtils {
    public static void reportError(String message) {
        Log.e("ViewUtils", message);
    }
}
