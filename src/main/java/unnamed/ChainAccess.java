package unnamed;

/** Marks the constructor of ChainedFuture used within the chain package; carries nothing. */
public final class ChainAccess {
}
