/*
 * Decodes a Bitmap from a ByteBuffer through a Downsampler, which both judges whether the data is
 * handled and does the decoding.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
  public final Downsampler downsampler;

  public ByteBufferBitmapDecoder(Downsampler downsampler) {
    this.downsampler = downsampler;
  }

  @Override
  public Resource<Bitmap> decode(ByteBuffer source, int width, int height, EncodeOptions options)
      throws IOException {
    // The buffer is wrapped as an InputStream because the downsampler decodes from a stream. The
    // target width and height pass through unchanged.
    InputStream is = ByteBufferUtil.toStream(source);
    return downsampler.decode(is, width, height, options);
  }

  @Override
  public boolean handles(ByteBuffer source, EncodeOptions options) {
    return downsampler.handles(source);
  }
}
