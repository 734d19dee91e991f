/*
 * A pool factory in which each create call builds a DigestHolder around a new SHA-256
 * MessageDigest.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestFactory implements FactoryPools.Factory<SafeKeyGenerator.DigestHolder> {
    public final SafeKeyGenerator generator;

    public DigestFactory(SafeKeyGenerator generator) {
        this.generator = generator;
    }

    @Override
    public SafeKeyGenerator.DigestHolder create() {
        try {
            return new SafeKeyGenerator.DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            // The checked NoSuchAlgorithmException is rethrown wrapped in a RuntimeException, so
            // callers of create see an unchecked failure.
            throw new RuntimeException(e);
        }
    }
}
