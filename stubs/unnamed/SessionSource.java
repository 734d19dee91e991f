// Stand-in for the ads SDK's session source.
package unnamed;

public interface SessionSource {
}
