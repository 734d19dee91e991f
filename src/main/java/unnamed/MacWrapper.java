/*
 * Combines a PrimitiveSet of Transformer entries into one Transformer for the Tink wrapper
 * registry. Every call goes to the set's primary entry, and the output is that entry's identifier
 * followed by its transform. When the primary uses LEGACY output prefixing, the input first gets a
 * zero byte appended, so the output is identifier + transform(data + 0).
 */
package unnamed;

import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.PrimitiveWrapper;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;
import java.util.logging.Logger;

public class MacWrapper implements PrimitiveWrapper {

    public static final Logger LOGGER = Logger.getLogger(MacWrapper.class.getName());

    static final class WrappedPrimitive implements Transformer {

        /**
         * The single zero byte appended to LEGACY inputs; it is shared by all calls and nothing
         * here changes it.
         */
        public final byte[] formatVersion = new byte[]{0};

        public final PrimitiveSet<Transformer> primitives;

        public WrappedPrimitive(PrimitiveSet<Transformer> primitives) {
            this.primitives = primitives;
        }

        @Override
        public final byte[] transform(byte[] data) throws GeneralSecurityException {
            // Only the primary decides the path. For example, data {1,2} under LEGACY is
            // transformed as {1,2,0}, and the identifier is then put in front.
            if (primitives.getPrimary().getOutputPrefixType().equals(OutputPrefixType.LEGACY)) {
                return Bytes.concat(
                        primitives.getPrimary().getIdentifier(),
                        primitives.getPrimary().getPrimitive().transform(
                                Bytes.concat(data, formatVersion)));
            }
            return Bytes.concat(
                    primitives.getPrimary().getIdentifier(),
                    primitives.getPrimary().getPrimitive().transform(data));
        }

    }

    @Override
    public final Class<Transformer> getPrimitiveClass() {
        return Transformer.class;
    }

    @Override
    public final Object wrap(final PrimitiveSet primitives) {
        return new WrappedPrimitive(primitives);
    }
}
