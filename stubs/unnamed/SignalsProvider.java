// Stand-in for the ads SDK's signals provider.
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class SignalsProvider {
    public final Context context;
    public final ListenableFuture<Bundle> bundle;
    public final SessionSource session;
    public final StoreSource store;

    public SignalsProvider(Context context, ListenableFuture<Bundle> bundle, SessionSource session, StoreSource store) {
        this.context = context;
        this.bundle = bundle;
        this.session = session;
        this.store = store;
    }

    public static ArrayList<String> parseSignals(SignalsProvider provider, Bundle bundle) {
        return new ArrayList<>(bundle.keySet());
    }

    public static SignalInfo.SignalKey parseSignalKey(SignalsProvider provider, Bundle bundle) {
        return new SignalInfo.SignalKey();
    }

    public static SignalData parseSignalData(SignalsProvider provider, Bundle bundle) {
        return new SignalData();
    }

    public static Executor getExecutor(SignalsProvider provider) {
        return SharedExecutors.DEFAULT;
    }
}
