/*
 * An abstract set of typeface factories. Subclasses decide how to pick a font for a style and how
 * to build a Typeface from a resource font file, a stream, font-provider results or a font-family
 * entry. Nothing is implemented here.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;

import java.io.InputStream;

/**
 * The ways a typeface is made from fonts; each API level's implementation fills them in.
 */
public abstract class TypefaceCompatBase {

  public abstract FontsContractCompat.FontInfo findBestInfo(FontsContractCompat.FontInfo[] fonts,
      int style);

  public abstract Typeface createFromResourcesFontFile(Context context, Resources resources, int id,
      String path, int style);

  public abstract Typeface createFromInputStream(Context context, InputStream stream);

  /**
   * The cancellation signal lets a caller abandon a font load in progress.
   */
  public abstract Typeface createFromFontInfo(Context context,
      CancellationSignal cancellationSignal, FontsContractCompat.FontInfo[] fonts, int style);

  public abstract Typeface createFromFontFamilyFilesResourceEntry(Context context,
      FontResourcesParserCompat.FontFamilyFilesResourceEntry family, Resources resources,
      int style);
}
