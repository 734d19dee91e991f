/*
 * Holds the nested DigestHolder, which keeps one MessageDigest in a final field so the digest can
 * be pooled and reused.
 */
package unnamed;

import java.security.MessageDigest;

/** Makes safe cache keys; its digests come from a DigestFactory pool. */
public class SafeKeyGenerator {
    public static final class DigestHolder {
        public final MessageDigest messageDigest;

        public DigestHolder(MessageDigest messageDigest) {
            this.messageDigest = messageDigest;
        }
    }
}
