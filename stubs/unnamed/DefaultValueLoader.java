// Stand-in for the ads SDK's default-value loader.
package unnamed;

import java.util.concurrent.Callable;

public final class DefaultValueLoader {
    public static final Callable<DefaultValue> INSTANCE = DefaultValue::new;
}
