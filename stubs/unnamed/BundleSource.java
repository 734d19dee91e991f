// Stand-in for the ads SDK's bundle loader.
package unnamed;

import android.os.Bundle;

public interface BundleSource {
    JsonObject<Bundle> loadBundle();
}
