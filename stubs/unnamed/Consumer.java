// Stand-in for the ads SDK's payload listener.
package unnamed;

public interface Consumer {
    void consume(Payload payload, String argument);
}
