/*
 * Stand-in for an ads-SDK internal request component.
 */
package unnamed;

public class RequestComponent {
}
