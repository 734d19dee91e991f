/*
 * Stand-in for the ads SDK's listener-and-executor pair.
 */
package unnamed;

public class Binding<T> {
}
