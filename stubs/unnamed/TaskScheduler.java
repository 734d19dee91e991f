/*
 * Stand-in for an ads-SDK internal scheduler handed to Worker (ads SDK, not rebuilt: decision 4).
 */
package unnamed;

public class TaskScheduler {
}
