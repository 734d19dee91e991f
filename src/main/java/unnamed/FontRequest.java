/*
 * Gives read access to a font request's query values, its ids and its flags.
 */
package unnamed;

import java.util.Map;

/**
 * A font request as FontRequestBuilder reads it.
 */
public interface FontRequest {

  enum Key {
    FONT_TOKEN
  }

  Map<Key, String> getQueryMap();

  String getRequestId();

  String getRequestString();

  /**
   * This is boxed, so callers must allow for null.
   */
  Boolean isEmojiCompat();

  String getSystemFallback();

  String getSystemCertificate();
}
