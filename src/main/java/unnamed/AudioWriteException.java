/*
 * Checked exception for a failed AudioTrack write; it keeps the integer error code and also puts
 * it into the message.
 */
package unnamed;

public final class AudioWriteException extends Exception {
    public final int errorCode;

    public AudioWriteException(int errorCode) {
        super(new StringBuilder(36).append("AudioTrack write failed: ").append(errorCode).toString());
        this.errorCode = errorCode;
    }
}
