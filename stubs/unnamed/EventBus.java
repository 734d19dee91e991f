/*
 * Stand-in for an ads-SDK internal event dispatcher handed to AnimationService.
 */
package unnamed;

public class EventBus {
}
