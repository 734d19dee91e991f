// Stand-in for the ads SDK's bundle loader.
package unnamed;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

public interface BundleSource {
    ListenableFuture<Bundle> loadBundle();
}
