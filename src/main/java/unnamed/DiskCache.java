/*
 * Holds only the nested callback used when writing a cache file.
 */
package unnamed;

import java.io.File;

public interface DiskCache {
    /** Fills a cache file; answers whether the file may be kept. */
    interface FileAcceptor {
        boolean accept(File file);
    }
}
