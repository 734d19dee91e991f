/*
 * Static fields, so every screen that reads them shares one value for the whole process.
 */
package unnamed;

/**
 * The ads purchase, under the four names the canvases and the main screen read. There is no billing:
 * nothing sets them, so ads stay on and the watermark is drawn.
 */
public class AdConfig {
    public static boolean adsDisabled = false;
    public static boolean adsRemoved = false;
    public static boolean isPremium = false;
    public static boolean showAds = true;
}
