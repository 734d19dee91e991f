/*
 * Gathers a FontRequest's id, request string, emoji flag, fallback and certificate, the context's
 * system language and a fresh trace ID into a FontInfo. The authority and package name given at
 * construction are added as well.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.UUID;

public class FontRequestBuilder {

  public final Context context;

  public final FontRequest fontRequest;

  public final String authority;

  public final String packageName;

  public FontRequestBuilder(Context context, FontRequest fontRequest,
                            String authority, String packageName) {
    this.context = context;
    this.fontRequest = fontRequest;
    this.authority = authority;
    this.packageName = packageName;
  }

  public FontInfo createFontInfo() {
    Map<FontRequest.Key, String> queryMap = fontRequest.getQueryMap();

    String requestId = fontRequest.getRequestId();
    String requestString = fontRequest.getRequestString();
    Boolean isEmojiCompat = fontRequest.isEmojiCompat();
    // The value stored under FONT_TOKEN is passed as the emoji version argument. It is null when
    // the query map lacks that key.
    String emojiVersion = queryMap.get(FontRequest.Key.FONT_TOKEN);

    String systemLanguage = SystemInfo.getSystemLanguage(context);
    String systemFallback = fontRequest.getSystemFallback();
    String systemCertificate = fontRequest.getSystemCertificate();

    // A new random UUID is made on each call, so two FontInfos from the same builder carry
    // different trace IDs.
    String traceId = UUID.randomUUID().toString();

    return new FontInfo(requestId, traceId, requestString,
        isEmojiCompat, emojiVersion, systemLanguage,
        systemFallback, systemCertificate, authority, packageName);

  }
}
