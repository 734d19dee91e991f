/*
 * Mutable holder for a string key and value, with no checks on either.
 */
package unnamed;

public final class KeyValuePair {
   public String key;
   public String value;
}
