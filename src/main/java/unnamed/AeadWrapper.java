package unnamed;

import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.PrimitiveWrapper;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;
import java.util.logging.Logger;

public class AeadWrapper implements PrimitiveWrapper {

    public static final Logger LOGGER = Logger.getLogger(AeadWrapper.class.getName());

    static final class WrappedPrimitive implements Transformer {

        public final byte[] nullPrefix = new byte[]{0};

        public final PrimitiveSet<Transformer> wrappedPrimitive;

        public WrappedPrimitive(PrimitiveSet<Transformer> primitiveSet) {
            wrappedPrimitive = primitiveSet;
        }

        @Override
        public final byte[] transform(byte[] plaintext) throws GeneralSecurityException {
            if (wrappedPrimitive.getPrimary().getOutputPrefixType().equals(OutputPrefixType.LEGACY)) {
                return Bytes.concat(
                        wrappedPrimitive.getPrimary().getIdentifier(),
                        wrappedPrimitive.getPrimary().getPrimitive().transform(
                                Bytes.concat(plaintext, nullPrefix)));
            }
            return Bytes.concat(
                    wrappedPrimitive.getPrimary().getIdentifier(),
                    wrappedPrimitive.getPrimary().getPrimitive().transform(plaintext));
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
