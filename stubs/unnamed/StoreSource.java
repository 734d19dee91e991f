// Stand-in for the ads SDK's store source.
package unnamed;

public interface StoreSource {
}
