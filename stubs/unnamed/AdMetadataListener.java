// Stand-in for the ads SDK's ad metadata listener.
package unnamed;

public interface AdMetadataListener {
}
