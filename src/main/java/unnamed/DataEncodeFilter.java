/*
 * Adapts an Encoder to DiskCache.FileAcceptor. accept writes the held data into the given file
 * with the held options, and the encoder's boolean result becomes the acceptance result.
 */
package unnamed;

import java.io.File;

public class DataEncodeFilter<DataType> implements DiskCache.FileAcceptor {
    public final Encoder<DataType> encoder;
    public final DataType data;
    public final EncodeOptions options;

    public DataEncodeFilter(Encoder<DataType> encoder, DataType data, EncodeOptions options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    @Override
    public boolean accept(File file) {
        return this.encoder.encode(this.data, file, this.options);
    }
}
