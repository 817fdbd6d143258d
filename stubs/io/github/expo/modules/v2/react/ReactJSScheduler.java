// Stand-in for the JS scheduler: with no JS thread of its own, it runs the runnable at once.
package io.github.expo.modules.v2.react;

public class ReactJSScheduler {
    public static void a(Runnable runnable, ReactJSScheduler scheduler) {
        runnable.run();
    }
}
