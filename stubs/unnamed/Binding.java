/*
 * Stand-in for the ads SDK's listener-and-executor pair (ads SDK, not rebuilt: decision 4).
 */
package unnamed;

public class Binding<T> {
}
