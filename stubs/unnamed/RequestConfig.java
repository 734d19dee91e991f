// Stand-in for the ads SDK's request configuration.
package unnamed;

import android.content.Context;

public final class RequestConfig {
    public Context context;
    public LayoutConfig targeting;
    public String bidResponse;
    public KeyValuePair requestInfo;

    public static final class Builder {
        private final RequestConfig config = new RequestConfig();

        public void setContext(Context context) {
            config.context = context;
        }

        public void setTargeting(LayoutConfig targeting) {
            config.targeting = targeting;
        }

        public void setBidResponse(String bidResponse) {
            config.bidResponse = bidResponse;
        }

        public void setRequestInfo(KeyValuePair requestInfo) {
            config.requestInfo = requestInfo;
        }

        public RequestConfig build() {
            return config;
        }
    }
}
