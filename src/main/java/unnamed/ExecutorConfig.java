package unnamed;

public class ExecutorConfig {
    public Object jsExecutorFactory;
}
