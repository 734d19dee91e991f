// Stand-in for the ads SDK's ad closed listener.
package unnamed;

public interface AdClosedListener {
}
