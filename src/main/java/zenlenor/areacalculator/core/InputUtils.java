package zenlenor.areacalculator.core;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Static helpers for the soft keyboard and for text-field checks.
 */
public class InputUtils {

    /**
     * Hides keyboard from the foreground.
     * */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True only for null or zero length. Whitespace such as " " counts as non-empty, so it reaches
     * parsing and fails there.
     */
    public static boolean isEmpty(String val) { return (val == null || val.isEmpty()); }

}
