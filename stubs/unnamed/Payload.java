// Stand-in for the ads SDK's task payload.
package unnamed;

public interface Payload {
    String getKey();
}
