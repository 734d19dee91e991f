package unnamed;

/**
 * Extends Throwable, not Exception, so catch (Exception) blocks do not catch it.
 */
public class LightweightException extends Throwable {

  public LightweightException(String message) {
    super(message);
  }

  /**
   * Skips filling in the stack trace.
   *
   * @return a reference to itself
   */
  @Override
  public synchronized Throwable fillInStackTrace() {
      // Returning this without recording a stack keeps creation cheap, and the stack trace stays
      // empty.
      return this;
  }
}
