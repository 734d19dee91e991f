// Stand-in for the ads SDK's banner refresh timer.
package unnamed;

public interface RefreshTimer {
    void schedule(int seconds);
}
