package unnamed;

import java.security.GeneralSecurityException;
import java.util.logging.Logger;

public class AeadWrapper implements PrimitiveWrapper {

    public static final Logger LOGGER = Logger.getLogger(AeadWrapper.class.getName());

    static final class WrappedPrimitive implements Aead {

        public final byte[] nullPrefix = new byte[]{0};

        public final PrimitiveSet<Aead> wrappedPrimitive;

        public WrappedPrimitive(PrimitiveSet<Aead> primitiveSet) {
            wrappedPrimitive = primitiveSet;
        }

        @Override
        public final byte[] encrypt(byte[] plaintext) throws GeneralSecurityException {
            if (wrappedPrimitive.getPrimary().getOutputPrefixType().equals(OutputPrefixType.LEGACY)) {
                return Bytes.concat(
                        wrappedPrimitive.getPrimary().getIdentifier(),
                        wrappedPrimitive.getPrimary().getPrimitive().encrypt(
                                Bytes.concat(plaintext, nullPrefix)));
            }
            return Bytes.concat(
                    wrappedPrimitive.getPrimary().getIdentifier(),
                    wrappedPrimitive.getPrimary().getPrimitive().encrypt(plaintext));
        }

    }

    @Override
    public final Class<Aead> getPrimitiveClass() {
        return Aead.class;
    }

    @Override
    public final Object wrap(final PrimitiveSet primitives) {
        return new WrappedPrimitive(primitives);
    }
}
