// Stand-in for React Native's ReactMarkerConstants, with the markers this project logs.
package com.facebook.react.bridge;

/**
 * React Native's enum declares many more markers than these two.
 */
public enum ReactMarkerConstants {
    REACT_CONTEXT_THREAD_END,
    VM_INIT
}
