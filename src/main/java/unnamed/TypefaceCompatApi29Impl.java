/*
 * Builds Typefaces with the API 29 Font and FontFamily builders, from a single font resource, from
 * font-provider URIs, or from a parsed font-family resource. The two multi-font methods follow one
 * pattern: the first font that loads starts the family, later fonts are added, fonts that fail are
 * skipped, and null is returned when none load. Each result comes from a custom-fallback builder
 * whose requested style is derived from the style bits. The two remaining overrides throw
 * RuntimeException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;

import java.io.IOException;
import java.io.InputStream;

public class TypefaceCompatApi29Impl extends TypefaceCompatBase {

  @Override
  public FontsContractCompat.FontInfo findBestInfo(FontsContractCompat.FontInfo[] fonts, int style) {
    throw new RuntimeException("Do not use this function in API 29 or later.");
  }

  @Override
  public Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path,
      int style) {
    FontFamily fontFamily;
    try {
      // A load failure here returns null instead of throwing.
      final Font font = new Font.Builder(resources, id).build();
      fontFamily = new FontFamily.Builder(font).build();
    } catch (IOException e) {
      return null;
    }
    // Only the BOLD and ITALIC bits are read: BOLD_ITALIC (3) asks for weight 700 italic, and
    // NORMAL (0) asks for 400 upright.
    int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
    boolean italic = (style & Typeface.ITALIC) != 0;
    return new Typeface.CustomFallbackBuilder(fontFamily)
        .setStyle(new FontStyle(weight, italic ? FontStyle.FONT_SLANT_ITALIC
            : FontStyle.FONT_SLANT_UPRIGHT))
        .build();
  }

  @Override
  public Typeface createFromInputStream(Context context, InputStream stream) {
    throw new RuntimeException("Do not use this function in API 29 or later.");
  }

  @Override
  public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal,
      FontsContractCompat.FontInfo[] fonts, int style) {
    FontFamily.Builder familyBuilder = null;
    ContentResolver resolver = context.getContentResolver();
    for (FontsContractCompat.FontInfo font : fonts) {
      // Each descriptor is opened read-only with the caller's cancellation signal and is closed by
      // try-with-resources once its Font is built.
      try (ParcelFileDescriptor pfd =
          resolver.openFileDescriptor(font.getUri(), "r", cancellationSignal)) {
        // A provider may return null for a URI; that font is skipped, just like one that fails to
        // load.
        if (pfd == null) {
          continue;
        }
        Font typefaceFont =
            new Font.Builder(pfd).setWeight(font.getWeight())
                .setSlant(font.isItalic() ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                .setTtcIndex(font.getTtcIndex())
                .build();
        // The first font that loads seeds the builder, since FontFamily.Builder needs one font to
        // start with.
        if (familyBuilder == null) {
          familyBuilder = new FontFamily.Builder(typefaceFont);
        } else {
          familyBuilder.addFont(typefaceFont);
        }
      } catch (IOException e) {
        // Skip
      }
    }
    // No font loaded, so there is nothing to build.
    if (familyBuilder == null) {
      return null;
    }
    // The requested style comes from the style bits, not from the per-font weights and slants set
    // above; those describe each member of the family.
    int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
    boolean italic = (style & Typeface.ITALIC) != 0;
    return new Typeface.CustomFallbackBuilder(familyBuilder.build())
        .setStyle(new FontStyle(weight, italic ? FontStyle.FONT_SLANT_ITALIC
            : FontStyle.FONT_SLANT_UPRIGHT))
        .build();
  }

  @Override
  public Typeface createFromFontFamilyFilesResourceEntry(Context context,
      FontResourcesParserCompat.FontFamilyFilesResourceEntry family, Resources resources, int style) {
    FontFamily.Builder familyBuilder = null;
    for (FontResourcesParserCompat.FontFileResourceEntry font : family.getEntries()) {
      try {
        // Unlike the provider path, each entry here also carries its font variation settings.
        Font typefaceFont =
            new Font.Builder(resources, font.getResourceId()).setWeight(font.getWeight())
                .setSlant(font.isItalic() ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                .setTtcIndex(font.getTtcIndex())
                .setFontVariationSettings(font.getVariationSettings())
                .build();
        if (familyBuilder == null) {
          familyBuilder = new FontFamily.Builder(typefaceFont);
        } else {
          familyBuilder.addFont(typefaceFont);
        }
      } catch (IOException e) {
        // Skip
      }
    }
    if (familyBuilder == null) {
      return null;
    }
    int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
    boolean italic = (style & Typeface.ITALIC) != 0;
    return new Typeface.CustomFallbackBuilder(familyBuilder.build())
        .setStyle(new FontStyle(weight, italic ? FontStyle.FONT_SLANT_ITALIC
            : FontStyle.FONT_SLANT_UPRIGHT))
        .build();
  }
}
