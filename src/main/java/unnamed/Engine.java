package unnamed;

/** The load engine that MainThreadDispatcher holds. */
public interface Engine {
}
