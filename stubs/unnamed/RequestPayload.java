// Stand-in for the ads SDK's request payload.
package unnamed;

public class RequestPayload {
    public String body;
    public String signals;
}
