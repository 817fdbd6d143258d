// Stand-in for React Native's JavaScriptExecutorFactory; the caller hands one in.
package com.facebook.react.bridge;

public interface JavaScriptExecutorFactory {
    Object create() throws Exception;
}
