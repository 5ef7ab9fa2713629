/*
 * Writes info-level log lines under the given tag only while AppConfig.loggingEnabled is true;
 * logException prefixes the exception text with "Exception: ".
 */
package zenlenor.areacalculator.core;

import android.util.Log;

public class Logger {

    public static void logException(String tag, Exception ex)
    {
        try {
            logMessage(tag,"Exception: " + ex);
        }
        catch(Exception exl){
            logMessage(tag,exl.getMessage());
        }
    }

    public static void logMessage(String tag, String message) {
        if (AppConfig.loggingEnabled) {
            Log.i(tag, message);
        }
    }
}
