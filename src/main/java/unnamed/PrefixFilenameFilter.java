/*
 * Accepts a file name that starts with either the shared FilePrefixes prefix or the prefix given
 * here; the directory argument is not consulted.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {

    public final String prefix;

    public PrefixFilenameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File file, String filename) {
        return filename.startsWith(FilePrefixes.getPrefix()) || filename.startsWith(prefix);
    }
}
