// Stand-in for React Native's ReactMarker: logs each marker's name.
package com.facebook.react.bridge;

import android.util.Log;

public final class ReactMarker {
    /**
     * React Native's logMarker notifies its registered marker listeners, while this stub only
     * writes the marker name to the debug log.
     */
    public static void logMarker(ReactMarkerConstants marker) {
        Log.d("ReactMarker", marker.name());
    }
}
