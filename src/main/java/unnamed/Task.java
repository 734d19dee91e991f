/*
 * A unit of work whose run may fail with a checked TaskException.
 */
package unnamed;

public interface Task {
    void run() throws TaskException;
}
