// Stand-in for the ads SDK's ad click listener.
package unnamed;

public interface AdClickListener {
}
