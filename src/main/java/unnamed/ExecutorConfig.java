/*
 * Carries the JavaScriptExecutorFactory that creates a JS executor; it is null until assigned.
 */
package unnamed;

import com.facebook.react.bridge.JavaScriptExecutorFactory;

public class ExecutorConfig {
    public JavaScriptExecutorFactory jsExecutorFactory;
}
