package unnamed;

/** Represents an operation that accepts two byte array inputs. */
public interface BytesConsumer {

  /**
   * Performs this operation on the given arguments.
   *
   * @param t the first input argument
   * @param u the second input argument
   */
  void accept(byte[] t, byte[] u);
}
