/*
 * Stand-in for an ads-SDK internal scheduler handed to Worker.
 */
package unnamed;

public class TaskScheduler {
}
