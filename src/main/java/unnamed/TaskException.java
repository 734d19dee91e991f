/*
 * A checked exception with no fields or messages of its own; Task.run declares it.
 */
package unnamed;

public class TaskException extends Exception {
}
