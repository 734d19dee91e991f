/*
 * Implementations write data into the given file using the given options.
 */
package unnamed;

import java.io.File;

/** Writes data to a file; answers whether it succeeded. */
public interface Encoder<T> {
    boolean encode(T data, File file, EncodeOptions options);
}
