/*
 * Both methods take the same source and EncodeOptions; decode also takes a width and height and
 * may throw IOException.
 */
package unnamed;

import java.io.IOException;

/** Decodes a resource of type Z from data of type T. */
public interface ResourceDecoder<T, Z> {
    Resource<Z> decode(T source, int width, int height, EncodeOptions options) throws IOException;

    boolean handles(T source, EncodeOptions options);
}
