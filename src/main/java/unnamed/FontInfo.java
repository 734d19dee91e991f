/*
 * An immutable record of one font request, with ten public final fields set only in the
 * constructor. The constructor does no checks, so any field, including the boxed flag, may be
 * null.
 */
package unnamed;

/**
 * One font request with the system language and trace id it was made under.
 */
public final class FontInfo {

  public final String requestId;
  public final String traceId;
  public final String requestString;
  /**
   * This is a boxed Boolean, so it can be null as well as true or false, and unboxing a null value
   * throws NullPointerException.
   */
  public final Boolean isEmojiCompat;
  public final String emojiVersion;
  public final String systemLanguage;
  public final String systemFallback;
  public final String systemCertificate;
  public final String authority;
  public final String packageName;

  public FontInfo(String requestId, String traceId, String requestString, Boolean isEmojiCompat,
      String emojiVersion, String systemLanguage, String systemFallback, String systemCertificate,
      String authority, String packageName) {
    this.requestId = requestId;
    this.traceId = traceId;
    this.requestString = requestString;
    this.isEmojiCompat = isEmojiCompat;
    this.emojiVersion = emojiVersion;
    this.systemLanguage = systemLanguage;
    this.systemFallback = systemFallback;
    this.systemCertificate = systemCertificate;
    this.authority = authority;
    this.packageName = packageName;
  }
}
