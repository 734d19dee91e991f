// Stand-in for the ads SDK's bundle signal: it copies the loaded bundle into the target.
package unnamed;

import android.os.Bundle;

public final class BundleResultWrapper {
    public static final ValueMapper<Bundle, Signal<Bundle>> INSTANCE = bundle -> target -> target.putAll(bundle);
}
