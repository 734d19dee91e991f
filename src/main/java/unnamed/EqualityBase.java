/*
 * Empty class with no fields or methods; subclasses inherit Object's equality.
 */
package unnamed;

public class EqualityBase {
}
