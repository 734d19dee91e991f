/*
 * Buffers the whole stream in memory, reads the image's dimensions without decoding pixels, picks
 * the largest power-of-two sample size that keeps both sides at or above the request, then decodes
 * once with it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Decodes images, sampled down by powers of two while they stay at least the asked size. */
public class Downsampler {
    public Resource<Bitmap> decode(InputStream is, int width, int height, EncodeOptions options) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[16384];
        // The stream is read to its end because the bytes are needed twice, once for the bounds
        // and once for the decode.
        for (int n; (n = is.read(chunk)) != -1; ) {
            out.write(chunk, 0, n);
        }
        byte[] data = out.toByteArray();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        // A zero or negative target keeps sample size 1. Example: 4000x3000 asked at 1000x700
        // gives 2 (2000x1500), then 4 (1000x750); 8 would give 500 wide, below 1000, so 4 stays.
        while (width > 0 && height > 0
                && bounds.outWidth / (decode.inSampleSize * 2) >= width
                && bounds.outHeight / (decode.inSampleSize * 2) >= height) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decode);
        // decodeByteArray returns null for data it cannot read, which becomes an IOException.
        if (bitmap == null) {
            throw new IOException("Unable to decode the image");
        }
        return new BitmapResource(bitmap, null);
    }

    public boolean handles(ByteBuffer source) {
        // Claims every buffer.
        return true;
    }
}
