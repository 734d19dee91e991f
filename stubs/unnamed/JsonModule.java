// Stand-in for the ads SDK's JSON signal module; its source gives a signal that writes nothing.
package unnamed;

import org.json.JSONObject;

public final class JsonModule {
    public static SignalSource<Signal<JSONObject>> source = () -> FutureUtils.immediate(json -> { });
}
