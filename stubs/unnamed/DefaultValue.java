// Stand-in for the ads SDK's default-value signal.
package unnamed;

public final class DefaultValue {
}
