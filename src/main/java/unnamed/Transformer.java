/*
 * Byte-array transformation that may fail with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface Transformer {
    byte[] transform(byte[] input) throws GeneralSecurityException;
}
