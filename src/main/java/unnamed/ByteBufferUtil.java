/*
 * Adapts a ByteBuffer to an InputStream that consumes the buffer from its current position up to
 * its limit.
 */
package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteBufferUtil {
    /** A stream that reads the buffer's remaining bytes, advancing its position. */
    public static InputStream toStream(final ByteBuffer buffer) {
        return new InputStream() {
            @Override
            public int read() {
                // Masking with 0xFF turns a signed byte such as -1 into 255, so a data byte is
                // never confused with the -1 end marker.
                return buffer.hasRemaining() ? buffer.get() & 0xFF : -1;
            }

            @Override
            public int read(byte[] bytes, int offset, int length) {
                if (!buffer.hasRemaining()) {
                    return -1;
                }
                // Reads fewer bytes than asked when fewer remain; e.g. 10 asked with 4 remaining
                // copies 4 and returns 4.
                int count = Math.min(length, buffer.remaining());
                buffer.get(bytes, offset, count);
                return count;
            }
        };
    }
}
