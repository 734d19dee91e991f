// Stand-in for the ads SDK's task-chain manager that names tasks by key.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public abstract class BaseKeyConverter {
    public final ConverterConfig config;
    public final ScheduledExecutorService executor;
    public final ConverterLogger logger;

    public BaseKeyConverter(ConverterConfig config, ScheduledExecutorService executor, ConverterLogger logger) {
        this.config = config;
        this.executor = executor;
        this.logger = logger;
    }

    public abstract String keyToString(Object key);
}
