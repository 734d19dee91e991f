package unnamed;

/**
 * The host a NoOpClickListener is made for.
 */
public interface ListenerHost {
}
