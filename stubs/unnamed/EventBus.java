/*
 * Stand-in for an ads-SDK internal event dispatcher handed to AnimationService (ads SDK, not rebuilt: decision 4).
 */
package unnamed;

public class EventBus {
}
