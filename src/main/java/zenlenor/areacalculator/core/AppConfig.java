package zenlenor.areacalculator.core;

/**
 * Process-wide settings. adCounter is read and advanced only by AdManager.showInterstitial.
 */
public class AppConfig {

    // Counts calls to show an interstitial ad.
    public static int adCounter;
    // Google play URL
    public static String storeUrl = "http://play.google.com/store/apps/details?id=";
    public static Boolean loggingEnabled = true;
}
