// Stand-in for the gesture handler library's NativeViewGestureHandler: a plain handler.
package com.swmansion.gesturehandler.core;

public class NativeViewGestureHandler {
}
