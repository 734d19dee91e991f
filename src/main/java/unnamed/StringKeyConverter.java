/*
 * Key converter whose string form of an object is the key read from it as a Payload, so any other
 * type fails with ClassCastException.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class StringKeyConverter extends BaseKeyConverter {
    public StringKeyConverter(ConverterConfig config, ScheduledExecutorService executor, ConverterLogger logger) {
        super(config, executor, logger);
    }

    @Override
    public final String keyToString(Object obj) {
        return ((Payload) obj).getKey();
    }
}
