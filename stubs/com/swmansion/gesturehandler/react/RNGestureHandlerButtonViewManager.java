// Stand-in for the gesture handler library's button view manager: its button keeps the joined handler.
package com.swmansion.gesturehandler.react;

import com.swmansion.gesturehandler.core.NativeViewGestureHandler;

public class RNGestureHandlerButtonViewManager {
    public static class ButtonViewGroup {
        public NativeViewGestureHandler handler;

        public static void b(ButtonViewGroup button, NativeViewGestureHandler handler) {
            button.handler = handler;
        }
    }
}
