// Stand-in for React Native's ReactHostImpl: keeps the task it is handed.
package com.facebook.react.runtime;

import unnamed.FutureResult;

public class ReactHostImpl {
    public FutureResult task;

    public static void N(ReactHostImpl host, FutureResult task) {
        host.task = task;
    }
}
