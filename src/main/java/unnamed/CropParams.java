/*
 * Plain mutable holder: fields start at zero and false, and nothing here checks that they fit the
 * bitmap.
 */
package unnamed;

/**
 * What BitmapCropper cuts out of a bitmap, and whether and how it pads the cut into a square.
 */
public class CropParams {
  public boolean padToSquare;
  public int left;
  public int top;
  public int width;
  public int height;
  public int horizontalPadding;
  public int verticalPadding;
  public int backgroundColor;
}
