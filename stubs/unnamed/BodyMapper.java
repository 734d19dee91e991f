// Stand-in for the ads SDK's response body mapper.
package unnamed;

public interface BodyMapper {
}
