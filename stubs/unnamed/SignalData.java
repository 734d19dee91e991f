// Stand-in for the ads SDK's signal data.
package unnamed;

public final class SignalData {
}
