/*
 * Lazily created single instance over a private SharedPreferences file that stores the chosen
 * language as an int, read back as 0 when never set. The first caller's context builds the
 * instance, and later contexts are ignored.
 */
package zenlenor.areacalculator.core;

import android.content.Context;
import android.content.SharedPreferences;

public class LanguagePrefs {
    private static LanguagePrefs instance;
    private final SharedPreferences prefs;

    private LanguagePrefs(Context context, String prefsName) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static LanguagePrefs getInstance(Context context) {
        if (instance == null) {
            instance = new LanguagePrefs(context,"area_calculator_prefs");
        }
        return instance;
    }

    public int getLanguage(){
        return prefs.getInt("pref_key_language",0);
    }

    public void setLanguage(int lang){
        prefs.edit().putInt("pref_key_language",lang).apply();
    }


}
