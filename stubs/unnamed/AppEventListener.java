// Stand-in for the ads SDK's AppEventListener.
package unnamed;

public interface AppEventListener {
    void onAppEvent(String name, String info);
}
