// Stand-in for the ads SDK's rewarded ad request builder.
package unnamed;

public class RewardedAdBuilder implements RequestContext<RequestComponent> {
    public RequestConfig requestConfig;
    public ListenerSet listenerSet;

    public void setRequestConfig(RequestConfig requestConfig) {
        this.requestConfig = requestConfig;
    }

    public void setListenerSet(ListenerSet listenerSet) {
        this.listenerSet = listenerSet;
    }
}
